/*
 * Settings screen inflated from R.layout.settings that listens for preference changes while it is
 * open. On any change it rereads all four settings into static Global fields and sets
 * Global.isRestart, which MBaseService.onCreate checks to decide whether to call update.
 */
package com.vellafen.livepacman.pacmanLivewallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.vellafen.livepacman.R;
import com.vellafen.livepacman.util.Global;

public class AlphaSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener{
	

	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        addPreferencesFromResource(R.layout.settings);
	        
	        SharedPreferences p=getPreferenceManager().getSharedPreferences(); 
	        p.registerOnSharedPreferenceChangeListener(this);
	        // Clearing the flag on open means only a change made on this screen sets it again.
	        Global.isRestart=false;
	    }
		@Override
		protected void onDestroy() {
		    // Unregisters the listener that onCreate registered, so no callback reaches a
		    // destroyed activity.
		    getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
			super.onDestroy();
		}
		@Override
		protected void onStop() {
			
			super.onStop();
		}
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
				String key) {

			// Reads the default preferences rather than the passed instance and reloads every
			// value, whichever key changed.
			SharedPreferences shared = PreferenceManager
					.getDefaultSharedPreferences(this);
			
			Global.isClassic=shared.getBoolean("Topics",false);
			Global.ghost_count=shared.getInt("NumberSeekBar", 2);
			// Maps the slider to a scale factor, for example the default 40 gives (40+20)/50 = 1.2
			// and 0 gives 0.4.
			Global.size=(shared.getInt("SizeSeekBar", 40)+20)/50f;
			// The list value is stored as a string, so it is parsed, with "1" when no value is
			// stored.
			Global.background_index=Integer.parseInt(shared.getString("ListPreference", "1"));
			Global.isRestart=true;
			
		}
}
