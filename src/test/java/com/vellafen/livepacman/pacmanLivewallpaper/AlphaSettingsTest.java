/*
 * Opens AlphaSettings fully set up through Robolectric and checks how stored preferences reach its
 * summaries, its dialogs and the static Global fields. Preferences are written through the default
 * SharedPreferences: writes made before opening set what the screen starts from, and writes made
 * after opening reach Global while the screen is open. Global and the default Locale are
 * process-wide, so a test that relies on them sets them first or restores them.
 */
package com.vellafen.livepacman.pacmanLivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.vellafen.livepacman.preference.SizeSeekBarPreference;
import com.vellafen.livepacman.util.Global;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlphaSettingsTest {
	/**
	 * setup() takes the activity through create, start and resume, so the preference screen exists
	 * when it returns.
	 */
	private static AlphaSettings open() {
		return Robolectric.buildActivity(AlphaSettings.class).setup().get();
	}

	@Test
	public void theScreenShowsTheStoredValuesAndAChangeFillsGlobal() {
		Global.isRestart = true;
		AlphaSettings settings = open();
		// Opening the screen clears the restart flag; committing a new sprite count sets it again
		// and copies 5 into Global.ghost_count.
		assertFalse(Global.isRestart);
		assertEquals("Sprites: 20", settings.findPreference("NumberSeekBar").getSummary().toString());
		assertEquals("Size: 60%", settings.findPreference("SizeSeekBar").getSummary().toString());
		assertEquals("CDEX deformed", settings.findPreference("ListPreference").getSummary().toString());

		PreferenceManager.getDefaultSharedPreferences(settings).edit().putInt("NumberSeekBar", 5).commit();
		assertTrue(Global.isRestart);
		assertEquals(5, Global.ghost_count);
	}

	@Test
	public void theBackgroundLabelsFollowTheTheme() {
		// Written before open(), so the screen starts in the classic theme with background 0.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("Topics", true).putString("ListPreference", "0").commit();
		AlphaSettings settings = open();
		ListPreference list = (ListPreference) settings.findPreference("ListPreference");
		assertEquals("Classic game", list.getSummary().toString());
		assertEquals(Arrays.asList("Classic game", "Classic map", "Classic base", "Classic black"),
				Arrays.asList(list.getEntries()));
		// a choice in the dialog is stored, flags the classic theme and labels the summary with it
		Global.isClassic = false;
		list.performClick(settings.getPreferenceScreen());
		// performClick shows the list dialog; item 2 is picked on its ListView, and dismissing and
		// idling the main looper let queued work run before the value is read.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(dialog.getListView()).performItemClick(2);
		dialog.dismiss();
		shadowOf(settings.getMainLooper()).idle();
		assertEquals("2", list.getValue());
		assertEquals("Classic base", list.getSummary().toString());
	}

	@Test
	public void theSeekBarDialogsStartFromTheStoredValueAndStoreWhereTheBarWasLeft() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("NumberSeekBar", 5).putInt("SizeSeekBar", 10).commit();
		AlphaSettings settings = open();
		// the first dialog of a process, OK'd untouched, keeps the stored value
		settings.findPreference("NumberSeekBar").performClick(settings.getPreferenceScreen());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(settings.getMainLooper()).idle();
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(settings).getInt("NumberSeekBar", 0));
		SizeSeekBarPreference size = (SizeSeekBarPreference) settings.findPreference("SizeSeekBar");
		size.performClick(settings.getPreferenceScreen());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The bar is read by field name; onStopTrackingTouch is called by hand to stand for the
		// end of a drag after the bar is moved.
		SeekBar bar = ReflectionHelpers.getField(size, "bar");
		assertEquals(10, bar.getProgress());
		bar.setProgress(70);
		size.onStopTrackingTouch(bar);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(settings.getMainLooper()).idle();
		// A stored 70 shows as 90% in the summary.
		assertEquals(70, PreferenceManager.getDefaultSharedPreferences(settings).getInt("SizeSeekBar", 0));
		assertEquals("Size: 90%", size.getSummary().toString());
	}

	@Test
	public void theLinkOpensThePublishersStoreSearchOrTheWebForJapanese() {
		// The default locale is saved and restored in finally, since Locale.setDefault lasts for
		// the whole JVM and would carry into later tests.
		Locale locale = Locale.getDefault();
		try {
			AlphaSettings settings = open();
			settings.findPreference("Link").performClick(settings.getPreferenceScreen());
			// getNextStartedActivity returns and removes the oldest recorded start, so the second
			// click's intent is read on its own.
			Intent intent = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market", intent.getData().getScheme());
			Locale.setDefault(Locale.JAPAN);
			settings.findPreference("Link").performClick(settings.getPreferenceScreen());
			assertEquals("https", shadowOf(settings).getNextStartedActivity().getData().getScheme());
		} finally {
			Locale.setDefault(locale);
		}
	}
}
