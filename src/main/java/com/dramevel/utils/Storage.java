/*
 * Returns app storage paths as strings: the internal files directory, or the app-specific files
 * folder on external storage. Either method yields an empty string when the storage is unavailable
 * or an Error is thrown.
 */
package com.dramevel.utils;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

public class Storage 
{
	public static String GetInternalStoragePath(Activity pActivity)
	{
		String outPath = "";
		try
		{
			outPath = pActivity.getApplicationContext().getFilesDir().getAbsolutePath();
		}
		catch (Error e)
		{
			Log.i("GetLocalPath >> ", ">>> Error");
		}
		
		return outPath;
	}
	
	public static String GetExternalStoragePath(Activity pActivity)
	{

		String outPath = "";
		
		try 
		{			
			String state = Environment.getExternalStorageState();
			
			// Read-only media also yields a path. A root R becomes
			// R/Android/data/<package>/files/, with a trailing slash, unlike the internal path.
			if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) 
			{
				outPath = Environment.getExternalStorageDirectory().getAbsolutePath();
				
				if(outPath.length() > 0)
					outPath += "/Android/data/" + pActivity.getApplicationContext().getPackageName() + "/files/";
			}
			else
			{
				Log.i("GetExternalPath >> ", ">>> External Data Not Availible");
			}
			
			
		}
		catch (Error e) 
		{
			Log.i("GetExternalPath >> ", ">>> Error");
		}
		
		return outPath;
		
	}

}
