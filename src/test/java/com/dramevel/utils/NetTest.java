/*
 * Checks each Net opener by the intent it hands to Android, read back from the application's
 * shadow, where activities started from the player are recorded. The Fuhu store is checked among
 * broadcasts instead. CleanUp is checked with an Activity subclass that records finishActivity
 * codes, while the static Net.lastActivity is set directly. A fresh player is started before each
 * test so Net always gets a created activity.
 */
package com.dramevel.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetTest
{
	private Activity player;

	@Before
	public void startPlayer() throws Exception
	{
		player = Game.startPlayer();
	}

	/**
	 * Removes and returns the oldest recorded started intent, or null if none is left, so each
	 * call sees the next intent.
	 */
	private Intent started()
	{
		return shadowOf(player.getApplication()).getNextStartedActivity();
	}

	private static void assertView(Intent intent, String data, int flags)
	{
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(data, intent.getDataString());
		// Flags are compared exactly, so any extra or missing flag fails the check.
		assertEquals(flags, intent.getFlags());
	}

	@Test
	public void openUrlViewsBrowsableWithoutHistory()
	{
		Net.OpenURL("https://example.com/game", player);
		Intent intent = started();
		assertView(intent, "https://example.com/game", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
		assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
	}

	@Test
	public void openEmailShowsChooserForSend()
	{
		Net.OpenEmail("a@b.c", "Hi", "Body", player);
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Email:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The recipient array must hold exactly two entries, the address followed by an empty
		// string.
		assertArrayEquals(new String[] { "a@b.c", "" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hi", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void openEmailUrlViewsMailtoAsGiven()
	{
		Net.OpenEmailURL("a@b.c", "Hi%20there", "Body", player);
		// The subject reaches the mailto data unchanged, so any encoding such as %20 is the
		// caller's job.
		assertView(started(), "mailto:a@b.c?subject=Hi%20there&body=Body",
				Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
	}

	@Test
	public void storesViewUrlOnTopOfANewTask()
	{
		// The store openers use CLEAR_TOP where the browser and mailto openers use NO_HISTORY.
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
		Net.OpenStore("market://details?id=game", player);
		assertView(started(), "market://details?id=game", flags);
		Net.OpenSamsungStore("samsungapps://ProductDetail/game", player);
		assertView(started(), "samsungapps://ProductDetail/game", flags);
	}

	@Test
	public void nookStoreStartsActionWithEan()
	{
		Net.OpenNookStore("com.example.SHOW_DETAILS", "2940000000001", player);
		Intent intent = started();
		assertEquals("com.example.SHOW_DETAILS", intent.getAction());
		assertEquals("2940000000001", intent.getStringExtra("product_details_ean"));
		// Only NEW_TASK is set here; the EAN travels as the extra "product_details_ean", not as
		// data.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
	}

	@Test
	public void fuhuStoreBroadcastsBundleId()
	{
		Net.OpenFuhuStore("com.game.id", player);
		List<Intent> sent = shadowOf(player.getApplication()).getBroadcastIntents();
		// Exactly one broadcast, carrying the bundle id in the extra "id".
		assertEquals(1, sent.size());
		assertEquals("com.fuhu.fkappzone.SHOWAPP", sent.get(0).getAction());
		assertEquals("com.game.id", sent.get(0).getStringExtra("id"));
	}

	/** Records the request codes that are finished on it. */
	public static class Recorder extends Activity
	{
		final List<Integer> finished = new ArrayList<>();

		@Override
		public void finishActivity(int requestCode)
		{
			finished.add(requestCode);
		}
	}

	@Test
	public void cleanUpFinishesOnGivenAndDifferentLastActivity()
	{
		// setup() is not called because CleanUp only needs finishActivity, which the override
		// handles without a created activity.
		Recorder given = Robolectric.buildActivity(Recorder.class).get();
		Recorder last = Robolectric.buildActivity(Recorder.class).get();
		// Net.lastActivity is static and carries over between calls, so it is set explicitly
		// before each case.
		Net.lastActivity = last;
		Net.CleanUp(given);
		assertEquals(Arrays.asList(Net.requestCode), given.finished);
		assertEquals(Arrays.asList(Net.requestCode), last.finished);
		// When lastActivity differs from the given activity, both receive the request code and the
		// field is reset to null.
		assertNull(Net.lastActivity);

		Net.lastActivity = given;
		Net.CleanUp(given);
		// When lastActivity is the given activity, one call adds one entry, not two, and the field
		// is left as it was.
		assertEquals(Arrays.asList(Net.requestCode, Net.requestCode), given.finished);
		assertSame(given, Net.lastActivity);
	}
}
