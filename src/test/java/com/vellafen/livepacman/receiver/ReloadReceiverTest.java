/*
 * Calls ReloadReceiver directly with package intents and checks the stored preferences file and
 * the installed-package lookup.
 */
package com.vellafen.livepacman.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReloadReceiverTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void aRemovedPackageWipesTheStoredPreferences() {
		context.getSharedPreferences("livewallpapertemplatesettings", Context.MODE_PRIVATE).edit().putInt("NumberSeekBar", 4).commit();
		// commit() writes the XML synchronously, so the file exists at once. Its path is the cache
		// directory's parent, the app data directory, plus shared_prefs.
		File file = new File(context.getCacheDir().getParentFile(), "shared_prefs/livewallpapertemplatesettings.xml");
		assertTrue(file.exists());
		new ReloadReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_CHANGED));
		assertTrue(file.exists());
		new ReloadReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_REMOVED));
		assertFalse(file.exists());
	}

	@Test
	public void anUnknownPackageIsNotInstalled() {
		// Robolectric registers the package of the app under test, so that name is found.
		assertTrue(ReloadReceiver.isPkgInstalled(context, "com.vellafen.livepacman"));
		assertFalse(ReloadReceiver.isPkgInstalled(context, "com.example.absent"));
	}
}
