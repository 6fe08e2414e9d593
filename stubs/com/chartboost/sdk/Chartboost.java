// Stand-in for the Chartboost SDK: each call the bridge makes is written as one log line under the tag
// "Chartboost", with its arguments. It shows no ad and makes no network call.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost
{
	private static final Chartboost shared = new Chartboost();

	public static Chartboost sharedChartboost()
	{
		return shared;
	}

	public void setImpressionsUseActivities(boolean impressionsUseActivities)
	{
		Log.i("Chartboost", "setImpressionsUseActivities " + impressionsUseActivities);
	}

	public void setFramework(String framework)
	{
		Log.i("Chartboost", "setFramework " + framework);
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate)
	{
		Log.i("Chartboost", "onCreate " + activity + " " + appId + " " + appSignature + " " + delegate);
	}

	public void onStart(Activity activity)
	{
		Log.i("Chartboost", "onStart " + activity);
	}

	public void startSession()
	{
		Log.i("Chartboost", "startSession");
	}

	public void onStop(Activity activity)
	{
		Log.i("Chartboost", "onStop " + activity);
	}

	public void onDestroy(Activity activity)
	{
		Log.i("Chartboost", "onDestroy " + activity);
	}

	public void showInterstitial()
	{
		Log.i("Chartboost", "showInterstitial");
	}

	public void showInterstitial(String location)
	{
		Log.i("Chartboost", "showInterstitial " + location);
	}
}
