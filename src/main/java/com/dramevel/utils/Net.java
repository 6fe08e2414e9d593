/*
 * Static helpers that hand URLs, mail and store pages to other apps through intents, and close
 * activities that were started for a result code. Most of them start activities through the
 * Application context, which is why they add FLAG_ACTIVITY_NEW_TASK. OpenEmail instead starts a
 * chooser from the activity, and OpenFuhuStore sends a broadcast. OpenURL, OpenEmail and
 * OpenEmailURL catch and log any Throwable, while the store openers let failures reach the caller.
 */
package com.dramevel.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class Net
{
	/**
	 * CleanUp passes this code to finishActivity, so it only closes activities that were started
	 * for result with this same code.
	 */
	public static int requestCode = 10001;
	/**
	 * CleanUp finishes this activity's child and resets the field to null, unless it is the
	 * activity being cleaned.
	 */
	public static Activity lastActivity = null;
		
	public static void OpenURL(String url, Activity activity)
	{
        Uri uri = Uri.parse(url);
        try
        {
            Intent oIntent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is required because the Application context has no task of its own;
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
            oIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            oIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            oIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            activity.getApplication().startActivity(oIntent);
        }
        catch (Throwable e)
        {
                Log.i("OpenURL Error", e.getMessage());
        }   
	}
	
	public static void OpenEmail(String toAddress, String subject, String body, Activity activity)
	{

        try
        {
            Log.i(">> OpenEmail", "Trying To Show Email");
            Intent oIntent = new Intent(Intent.ACTION_SEND);
            oIntent.setType("text/plain");
            String[] aTo = {toAddress, ""};
            oIntent.putExtra(Intent.EXTRA_EMAIL, aTo);
            oIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            oIntent.putExtra(Intent.EXTRA_TEXT, body);
            // The chooser lets the user pick a mail app; it starts from the activity itself, so it
            // needs no NEW_TASK flag.
            activity.startActivity(Intent.createChooser(oIntent, "Email:"));
        }
        catch (Throwable e)
        {
                Log.i("OpenEmail : Unexception exception", e.getMessage());
        }
	}
	
	public static void OpenEmailURL(String toAddress, String subject, String body, Activity activity)
	{
        try
        {
            // Subject and body are joined without encoding, so callers must pass them already
            // URI-encoded; otherwise an unencoded & splits the body into a separate parameter.
            String xURL = "mailto:" + toAddress + "?subject=" + subject +"&body=" + body;
            Uri uri = Uri.parse(xURL);

            Intent oIntent = new Intent(Intent.ACTION_VIEW, uri);
            oIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            oIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            oIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            activity.getApplication().startActivity(oIntent);
        }
        catch (Throwable e)
        {
                Log.i("OpenEmailURL : Unexception exception", e.getMessage());
        }
	}
	
	/**
	 * No handler is caught here, so if no activity matches actionUri the exception reaches the
	 * caller.
	 */
	public static void OpenNookStore(String actionUri, String ean, Activity activity)
	{
        Intent oIntent = new Intent();
        oIntent.setAction(actionUri);
        oIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        oIntent.putExtra("product_details_ean", ean);
        activity.getApplication().startActivity(oIntent);
	}

	public static void OpenSamsungStore(String url, Activity activity)
	{
		Uri uri = Uri.parse(url);
		Intent oIntent = new Intent(Intent.ACTION_VIEW, uri);
		oIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With CLEAR_TOP, if the target is already in the task, the activities above it are closed
		// instead of a new copy being stacked.
		oIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.getApplication().startActivity(oIntent);
	}

	public static void OpenFuhuStore(String bundleId, Activity activity)
	{
		// A broadcast raises no error when there is no receiver; setFlags(0) then clears all flags
		// on the intent.
		Intent intent = new Intent("com.fuhu.fkappzone.SHOWAPP");
		intent.putExtra("id", bundleId);
		intent.setFlags(0);
		activity.getApplication().sendBroadcast(intent);
	}

	public static void OpenStore(String url, Activity activity)
	{
		Uri oURI = Uri.parse(url);
		Intent oIntent = new Intent(Intent.ACTION_VIEW, oURI);
		oIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		oIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.getApplication().startActivity(oIntent);
	}

	/**
	 * Only Error subclasses are caught, so exceptions reach the caller after the finally log runs.
	 */
	public static void CleanUp(Activity pActivity) 
	{
		Log.i("NET >> ", "CLAEN START");
		try
		{
			Log.i("NET >> ", "TRYING TO CLEAN");
			// When lastActivity equals pActivity it is left set, since the call below already
			// covers it.
			if(lastActivity != null && lastActivity != pActivity)
			{
				Log.i("NET >> ", "CLEANING LAST");
				lastActivity.finishActivity(Net.requestCode );
				lastActivity = null;			
			}
			
			pActivity.finishActivity(Net.requestCode );
		}
		catch (Error e) 
			{ Log.i("NET >> ", "FAIL ON CLEAN"); }
		finally
			{ Log.i("NET >> ", "CLEANED");}
	}
}
