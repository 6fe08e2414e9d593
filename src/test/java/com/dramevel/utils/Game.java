/*
 * Builds activities from intents as the system would. launch resolves the package's launcher
 * intent, start loads the class named in an intent's component and runs it through setup, and
 * startPlayer chains them through the intent the launcher itself started.
 */
package com.dramevel.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does: the launch intent of the application's package, then the
 * activity that it starts in turn.
 */
public class Game
{
	public static Activity launch() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when no launcher activity is declared, and start
		// then throws a NullPointerException.
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	public static Activity start(Intent intent) throws Exception
	{
		// Needs an explicit intent naming a class on the classpath; asSubclass throws
		// ClassCastException if that class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() moves the activity through create, start and resume, and passing the intent
		// makes getIntent return it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Launches the app and starts the Unity player that the launcher opens. */
	public static Activity startPlayer() throws Exception
	{
		return start(shadowOf(launch()).getNextStartedActivity());
	}
}
