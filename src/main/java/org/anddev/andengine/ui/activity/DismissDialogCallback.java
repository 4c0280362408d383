/*
 * Wraps a Callback so that the progress dialog is dismissed first. Any exception from the
 * dismissal is logged through Debug, and the wrapped callback then receives the value.
 */
package org.anddev.andengine.ui.activity;

import android.app.ProgressDialog;

import org.anddev.andengine.util.Callback;
import org.anddev.andengine.util.Debug;

final class DismissDialogCallback implements Callback {
	private final ProgressDialog dialog;
	private final Callback callback;
	private BaseActivity activity;

	DismissDialogCallback(BaseActivity activity, ProgressDialog dialog,
			Callback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onCallback(Object pValue) {
		try {
			this.dialog.dismiss();
		} catch (Exception localException) {
			Debug.e("Error", localException);
		}

		this.callback.onCallback(pValue);
	}
}
