/*
 * Opens one of two outside addresses with an ACTION_VIEW intent when the row is tapped while it is
 * enabled.
 */
package com.vellafen.livepacman.preference;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.util.AttributeSet;

import java.util.Locale;

public class LinkPreference extends Preference {
	
	public LinkPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	@Override
    public void performClick(PreferenceScreen preferenceScreen) {
		if (isEnabled()) {
			Uri uri;
			
			// Only the language code is compared, so Japanese in any region takes the first branch
			// and every other language takes the second.
			if (Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage())) {
				uri = Uri.parse("https://apps.example/");
			}
			
			else {
				uri = Uri.parse("market://search?q=pub:\"Sample Studio\"");
			}
			
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			this.getContext().startActivity(intent);
	    }
	}
}
