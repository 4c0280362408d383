/*
 * Runs a Callable on AsyncTask's worker thread behind a titled message dialog and reports the
 * outcome on the UI thread. onPreExecute shows the dialog first; call() stores any exception and
 * yields null; onPostExecute dismisses the dialog, then hands the exception to errorCallback (or
 * the log when that is null) or the result to successCallback.
 */
package org.anddev.andengine.ui.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.concurrent.Callable;

import org.anddev.andengine.util.Callback;
import org.anddev.andengine.util.Debug;

final class ProgressDialogTask extends AsyncTask {
	private final int titleResId;
	private final int messageResId;
	private ProgressDialog progressDialog;
	private BaseActivity activity;
	private final Callable callable;
	private final Callback successCallback;
	private final Callback errorCallback;
	private Exception exception = null;

	ProgressDialogTask(BaseActivity activity, int titleResId, int messageResId,
			Callable callable, Callback successCallback, Callback errorCallback) {
		this.activity = activity;
		this.titleResId = titleResId;
		this.messageResId = messageResId;
		this.callable = callable;
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		return this.call();
	}

	@Override
	public final void onPreExecute() {
		// Both resource ids are resolved here, so an unknown id fails before the task starts any
		// work.
		this.progressDialog = ProgressDialog.show(this.activity,
				this.activity.getString(this.titleResId),
				this.activity.getString(this.messageResId));

		super.onPreExecute();
	}

	private Object call() {
		try {
			return this.callable.call();
		} catch (Exception e) {
			this.exception = e;
			return null;
		}
	}

	@Override
	public final void onPostExecute(Object result) {
		try {
			this.progressDialog.dismiss();
		} catch (Exception e) {
			Debug.e("Error", e);
		}

		// Cancellation replaces any result or earlier exception with a CancelledException.
		if (this.isCancelled()) {
			this.exception = new BaseActivity.CancelledException();
		}

		if (this.exception != null) {
			if (this.errorCallback == null) {
				Debug.e("Error", this.exception);
			} else {
				this.errorCallback.onCallback(this.exception);
			}
		} else {
			this.successCallback.onCallback(result);
		}

		super.onPostExecute(result);
	}
}
