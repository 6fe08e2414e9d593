/*
 * Checks the launch chain: the launcher activity is LaunchActivity, it finishes after starting an
 * intent for UnityPlayerActivity, and starting that intent yields exactly the activity stored in
 * UnityPlayer.currentActivity.
 */
package com.dramevel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest
{
	@Test
	public void launcherOpensUnityPlayerAndFinishes() throws Exception
	{
		Activity launcher = Game.launch();
		assertTrue(launcher instanceof LaunchActivity);
		assertTrue(launcher.isFinishing());

		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
		// assertSame checks identity, so a second player instance would fail even if equal.
		assertSame(Game.start(next), UnityPlayer.currentActivity);
	}
}
