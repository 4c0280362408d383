/*
 * A four-choice list preference whose entry labels and summary come from one of two string sets.
 * On bind, the "Topics" flag in shared preferences picks the set; on dialog close,
 * Global.isClassic does. The stored value is an index string, which is parsed and increased by one
 * to choose the string.
 */
package com.vellafen.livepacman.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;

import com.vellafen.livepacman.R;
import com.vellafen.livepacman.util.Global;

public class MyListPreference extends ListPreference {

	public MyListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEntryValues(CharSequence[] entryValues) {
		super.setEntryValues(entryValues);
	}

	@Override
	protected void onBindView(View view) {
		Context context = this.getContext();
		// The stored value must parse as an integer, or parseInt throws; with "2" the value
		// becomes 3, and the third string of the chosen set is used.
		int value = Integer.parseInt(this.getValue())+1;
		String summary = null;
		SharedPreferences pref = this.getPreferenceManager()
				.getSharedPreferences();
		if (pref.getBoolean("Topics", false)) {
			// Values outside 1..4 match no case, so summary stays null and the summary is set to
			// null.
			switch (value) {
				case 1:
					summary = context.getString(R.string.pac_entry1);
					break;
				case 2:
					summary = context.getString(R.string.pac_entry2);
					break;
				case 3:
					summary = context.getString(R.string.pac_entry3);
					break;
				case 4:
					summary = context.getString(R.string.pac_entry4);
					break;
			}
			// Entries are replaced on every bind so that the dialog lists labels from the same set
			// as the summary.
			this.setEntries(
					new String[] {
						context.getString(R.string.pac_entry1),
						context.getString(R.string.pac_entry2),
						context.getString(R.string.pac_entry3),
						context.getString(R.string.pac_entry4) });
		} else {
			switch (value) {
				case 1:
					summary = context.getString(R.string.cla_entry1);
					break;
				case 2:
					summary = context.getString(R.string.cla_entry2);
					break;
				case 3:
					summary = context.getString(R.string.cla_entry3);
					break;
				case 4:
					summary = context.getString(R.string.cla_entry4);
					break;
			}
			this.setEntries(
					new String[] {
						context.getString(R.string.cla_entry1),
						context.getString(R.string.cla_entry2),
						context.getString(R.string.cla_entry3),
						context.getString(R.string.cla_entry4) });
		}
		// Summary and entries are set before super.onBindView so that the bound view shows them.
		this.setSummary(summary);
		super.onBindView(view);
	}

	@Override
	protected void onDialogClosed(boolean OK) {
		// super.onDialogClosed runs first so that, on OK, it has already stored the picked value,
		// which getValue then reads.
		super.onDialogClosed(OK);
		Context context = this.getContext();
		String summary;
		if (OK) {
			int value = Integer.parseInt(this.getValue())+1;
			if (Global.isClassic) {
				switch (value) {
					case 1:
						summary = context.getString(R.string.pac_entry1);
						break;
					case 2:
						summary = context.getString(R.string.pac_entry2);
						break;
					case 3:
						summary = context.getString(R.string.pac_entry3);
						break;
					case 4:
						summary = context.getString(R.string.pac_entry4);
						break;
					default:
						summary = null;
						break;
				}
			} else {
				switch (value) {
					case 1:
						summary = context.getString(R.string.cla_entry1);
						break;
					case 2:
						summary = context.getString(R.string.cla_entry2);
						break;
					case 3:
						summary = context.getString(R.string.cla_entry3);
						break;
					case 4:
						summary = context.getString(R.string.cla_entry4);
						break;
					default:
						summary = null;
						break;
				}
			}
			this.setSummary(summary);
		}
	}
}
