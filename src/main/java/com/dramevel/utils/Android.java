/*
 * Reads the device's secure Android ID and returns it with a fixed text prefix, or an empty string
 * if an Error is thrown.
 */
package com.dramevel.utils;

import android.app.Activity;
import android.util.Log;

public class Android 
{
	public static String GetAndroidId(Activity activity)
	{
		String Id = "";
		try
		{
			Id = "android_id" + android.provider.Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		}
		catch (Error e)
		{
			Log.i("GetAndroidId >>", ">>> Error");
		}
		
		return Id;
	}
}
