/*
 * Checks that GetAndroidId joins the prefix "android_id" directly to the secure ANDROID_ID, so
 * "5f2a9c01" gives "android_id5f2a9c01".
 */
package com.dramevel.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidTest
{
	@Test
	public void androidIdIsPrefixedWithoutSeparator() throws Exception
	{
		Activity player = Game.startPlayer();
		Settings.Secure.putString(player.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c01");
		assertEquals("android_id5f2a9c01", Android.GetAndroidId(player));
	}
}
