package org.anddev.andengine.ui.activity;

import android.app.ProgressDialog;

import org.anddev.andengine.util.Callback;
import org.anddev.andengine.util.Debug;

/**
 * Closes the dialog before passing the value on; a failed close is only logged, so the callback
 * still runs.
 */
final class d implements Callback {
	private final ProgressDialog b;
	private final Callback c;
	private BaseActivity a;

	d(BaseActivity activity, ProgressDialog dialog,
			Callback callback) {
		this.b = dialog;
		this.c = callback;
	}

	@Override
	public final void onCallback(Object pValue) {
		try {
			this.b.dismiss();
		} catch (Exception localException) {
			Debug.e("Error", localException);
		}

		this.c.onCallback(pValue);
	}
}
