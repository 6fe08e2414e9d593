/*
 * Checks what CBBridge passes to the Chartboost SDK by reading back the log lines the logging
 * Chartboost class writes under the tag "Chartboost". Each test starts the player first, so
 * UnityPlayer.currentActivity is set and shows up as the activity argument in the expected lines.
 */
package com.dramevel.chartboostbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dramevel.utils.Game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CBBridgeTest
{
	private Activity player;

	@Before
	public void startPlayer() throws Exception
	{
		player = Game.startPlayer();
	}

	/** What the bridge handed the SDK stand-in, in order; the log is then cleared. */
	private static List<String> sdkCalls()
	{
		// Runs work posted to the main looper first; without this, calls the bridge posts would
		// not have logged yet.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Chartboost"))
			calls.add(item.msg);
		// Clearing makes each later call in the same test see only the lines written since.
		ShadowLog.clear();
		return calls;
	}

	@Test
	public void onCreateFromAnotherThreadIsPostedToTheUiThread() throws Exception
	{
		Thread script = new Thread(() -> CBBridge.OnCreate("my-app-id", "my-signature", true, player));
		script.start();
		// Joining guarantees OnCreate has returned on the other thread before the log is checked.
		script.join();
		// Nothing is logged yet because the work was only posted; it runs when sdkCalls idles the
		// main looper.
		assertTrue(ShadowLog.getLogsForTag("Chartboost").isEmpty());

		// The boolean reaches setImpressionsUseActivities, the framework is always "unity" and the
		// delegate argument is null.
		assertEquals(Arrays.asList("setImpressionsUseActivities true", "setFramework unity",
				"onCreate " + player + " my-app-id my-signature null"), sdkCalls());
	}

	@Test
	public void lifecycleCallsReachTheSdkWithTheCurrentActivity()
	{
		CBBridge.OnStart();
		assertEquals(Arrays.asList("onStart " + player, "startSession"), sdkCalls());
		CBBridge.OnStop();
		assertEquals(Arrays.asList("onStop " + player), sdkCalls());
		CBBridge.OnDestroy();
		assertEquals(Arrays.asList("onDestroy " + player), sdkCalls());
	}

	@Test
	public void interstitialStopsThenShowsAtTheLocationOrTheDefault()
	{
		CBBridge.ShowInterstitial("Level 3");
		assertEquals(Arrays.asList("onStop " + player, "showInterstitial Level 3"), sdkCalls());
		// Both null and "" must give the no-argument call, each still preceded by onStop on the
		// player.
		for (String none : new String[] { null, "" })
		{
			CBBridge.ShowInterstitial(none);
			assertEquals(Arrays.asList("onStop " + player, "showInterstitial"), sdkCalls());
		}
	}
}
