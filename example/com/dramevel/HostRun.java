/*
 * Drives the plug-in end to end under Robolectric and prints what each step produced. Game.launch
 * and Game.start open the launcher activity and then the activity it starts; that activity's
 * onCreate sets UnityPlayer.currentActivity, and the result is passed to every CBBridge, Android,
 * Storage and Net call. The logging Chartboost class turns each SDK call into a log line, which
 * appears once the main looper is idled. Net's intents are read back from the application's shadow
 * one at a time, in the order they were started.
 */
package com.dramevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dramevel.chartboostbridge.CBBridge;
import com.dramevel.utils.Android;
import com.dramevel.utils.Game;
import com.dramevel.utils.Net;
import com.dramevel.utils.Storage;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the hosts' part. Android's launcher opens the app, the Unity stand-in's player
 * becomes the current activity, and, as the game's scripts do, each call of the plug-in is made once
 * and what came of it is printed. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HostRun
{
	/**
	 * Flags print in hex so combined values such as NEW_TASK | NO_HISTORY can be read bit by bit;
	 * extras print through the Bundle's own toString.
	 */
	private static void print(Intent intent)
	{
		System.out.println("  intent: action=" + intent.getAction() + " data=" + intent.getDataString()
				+ " flags=0x" + Integer.toHexString(intent.getFlags()) + " extras=" + intent.getExtras());
	}

	@Test
	public void run() throws Exception
	{
		// Sends Log output to standard output, so the Chartboost log lines appear among the
		// println lines below.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		Activity launcher = Game.launch();
		System.out.println("launcher of " + app.getPackageName() + " resolves to " + launcher.getClass().getName());
		// Returns and removes the intent the launcher started; if the launcher started nothing
		// this is null and the next line throws.
		Intent next = shadowOf(launcher).getNextStartedActivity();
		System.out.println("it starts " + next.getComponent().getClassName() + ", finishing: " + launcher.isFinishing());
		Game.start(next);
		Activity player = UnityPlayer.currentActivity;
		System.out.println("UnityPlayer.currentActivity = " + player);

		CBBridge.OnCreate("my-app-id", "my-signature", true, player);
		CBBridge.OnStart();
		CBBridge.ShowInterstitial("Level 3");
		// Per CBBridgeTest, a null or empty location falls back to the no-argument
		// showInterstitial.
		CBBridge.ShowInterstitial(null);
		CBBridge.OnStop();
		CBBridge.OnDestroy();
		// Runs whatever the bridge posted to the main looper; before this, posted SDK calls have
		// not run or logged.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("GetAndroidId: " + Android.GetAndroidId(player));
		System.out.println("GetInternalStoragePath: " + Storage.GetInternalStoragePath(player));
		System.out.println("GetExternalStoragePath: " + Storage.GetExternalStoragePath(player));

		// Activities started and broadcasts sent from the player are recorded on this application
		// shadow, which is why it is read rather than the player's own shadow.
		ShadowApplication host = shadowOf(app);
		System.out.println("OpenURL:");
		Net.OpenURL("https://example.com/game", player);
		print(host.getNextStartedActivity());
		System.out.println("OpenEmail:");
		Net.OpenEmail("player@example.com", "Hello", "Great game", player);
		Intent chooser = host.getNextStartedActivity();
		print(chooser);
		// The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, so that intent is
		// printed separately.
		print(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class));
		System.out.println("OpenEmailURL:");
		// The body is passed already percent-encoded because, as NetTest shows, OpenEmailURL puts
		// it into the mailto link unchanged.
		Net.OpenEmailURL("player@example.com", "Hello", "Great%20game", player);
		print(host.getNextStartedActivity());
		System.out.println("OpenStore:");
		Net.OpenStore("market://details?id=" + app.getPackageName(), player);
		print(host.getNextStartedActivity());
		System.out.println("OpenSamsungStore:");
		Net.OpenSamsungStore("samsungapps://ProductDetail/" + app.getPackageName(), player);
		print(host.getNextStartedActivity());
		System.out.println("OpenNookStore:");
		Net.OpenNookStore("com.example.SHOW_DETAILS", "2940000000001", player);
		print(host.getNextStartedActivity());
		System.out.println("OpenFuhuStore:");
		Net.OpenFuhuStore(app.getPackageName(), player);
		// OpenFuhuStore sends a broadcast rather than starting an activity, so the broadcast list
		// is read instead of the started-activity queue.
		print(host.getBroadcastIntents().get(0));
		System.out.println("CleanUp:");
		// Per NetTest, this calls finishActivity with Net.requestCode on the player, and also on
		// Net.lastActivity when that is a different activity; it prints nothing.
		Net.CleanUp(player);
	}
}
