/*
 * Checks Storage's paths against the framework's own values. The internal path must equal the
 * application's files folder. The external path is the external storage root plus
 * "/Android/data/<package>/files/", trailing slash included, and is returned only while storage is
 * mounted or mounted read-only; otherwise the result is an empty string.
 */
package com.dramevel.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest
{
	private Activity player;

	@Before
	public void startPlayer() throws Exception
	{
		player = Game.startPlayer();
	}

	@Test
	public void internalPathIsTheFilesFolder()
	{
		assertEquals(player.getApplication().getFilesDir().getAbsolutePath(), Storage.GetInternalStoragePath(player));
	}

	@Test
	public void externalPathOnlyWhenMounted()
	{
		String expected = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
				+ player.getApplication().getPackageName() + "/files/";
		for (String state : new String[] { Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY })
		{
			// ShadowEnvironment sets the state that Environment.getExternalStorageState reports
			// while Storage runs.
			ShadowEnvironment.setExternalStorageState(state);
			assertEquals(expected, Storage.GetExternalStoragePath(player));
		}
		// MEDIA_REMOVED is the only unmounted state tried; it must give "" rather than null.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertEquals("", Storage.GetExternalStoragePath(player));
	}
}
