/*
 * Static entry points forward Android lifecycle events and interstitial requests from the Unity
 * side to the shared Chartboost instance. Each method only logs and posts a Runnable to the UI
 * thread of UnityPlayer.currentActivity, so it returns before the SDK call runs. OnCreate
 * configures and initializes the SDK with the activity it is given. The other methods pass
 * UnityPlayer.currentActivity instead.
 */
package com.dramevel.chartboostbridge;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.unity3d.player.UnityPlayer;

public class CBBridge {

	/**
	 * Written by OnCreate and read only inside the Runnable that OnCreate posts; no other method
	 * uses it.
	 */
	public static Activity context = null;
	
	public static void OnCreate(final String appId, final String appSignature, final boolean impressionsUseActivities, Activity activity) {
		Log.i("CBBridge", "Got OnCreate with " + appId + " with activity " + activity);
		// Stored before posting, so the Runnable reads whatever activity the latest OnCreate
		// stored by the time it runs.
		context = activity;	
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	Log.i("CBBridge", "Running OnCreate on UI Thread in " + context);
            	
            	Chartboost cb = Chartboost.sharedChartboost();
            	// Both settings are applied before cb.onCreate in the same Runnable, so they are
            	// in place when initialization runs.
            	cb.setImpressionsUseActivities(impressionsUseActivities);
            	cb.setFramework("unity");
            	cb.onCreate(context, appId, appSignature, null);
            }
        });
	}
	
	public static void OnStart() {
		Log.i("CBBridge", "Got OnStart in " + UnityPlayer.currentActivity);
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	Log.i("CBBridge", "Running OnStart on UI Thread in " + UnityPlayer.currentActivity);
            	Chartboost.sharedChartboost().onStart(UnityPlayer.currentActivity);
            	// Runs right after onStart in the same Runnable, so the session starts only once
            	// the SDK has been given the activity.
            	Chartboost.sharedChartboost().startSession();
            }
        });
	}
	
	public static void OnStop() {
		Log.i("CBBridge", "Got OnStop in " + UnityPlayer.currentActivity);
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	Log.i("CBBridge", "Running OnStop on UI Thread in " + UnityPlayer.currentActivity);
            	Chartboost.sharedChartboost().onStop(UnityPlayer.currentActivity);
            }
        });
	}
	
	public static void OnDestroy() {
		Log.i("CBBridge", "Got OnDestroy in " + UnityPlayer.currentActivity);
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	Log.i("CBBridge", "Running OnDestroy on UI Thread in " + UnityPlayer.currentActivity);
            	Chartboost.sharedChartboost().onDestroy(UnityPlayer.currentActivity);
            }
        });
	}
	
	public static void ShowInterstitial(final String location) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	Log.i("CBBridge", "Running alternate ShowInterstitial on UI thread.");

        		// onStop is called before showing the interstitial
        		Chartboost.sharedChartboost().onStop(UnityPlayer.currentActivity);
        		
        		// A null or empty location, e.g. "", takes the parameterless call; any non-empty
        		// string is passed through unchanged.
        		if (location != null && location.length() > 0) {
        			Chartboost.sharedChartboost().showInterstitial(location);
        		}
        		else
        		{
        			Chartboost.sharedChartboost().showInterstitial();
        		}
            }
        });
	}
}
