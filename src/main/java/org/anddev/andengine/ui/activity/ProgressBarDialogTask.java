/*
 * Runs a ProgressCallable on AsyncTask's worker thread under a horizontal progress dialog, then
 * reports on the UI thread. onPreExecute shows the dialog before any work starts; call() turns a
 * thrown exception into a null result plus the stored exception; onPostExecute closes the dialog
 * and passes the outcome to one callback or the log. Progress reaches setProgress through a
 * ProgressBarListener made for each call.
 */
package org.anddev.andengine.ui.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.anddev.andengine.util.Callback;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.progress.ProgressCallable;

final class ProgressBarDialogTask extends AsyncTask {
	private ProgressDialog progressDialog;
	private final int titleResId;
	private BaseActivity activity;
	private final ProgressCallable callable;
	private final Callback successCallback;
	private final Callback errorCallback;
	/**
	 * Set when the callable throws or the task is cancelled; non-null sends onPostExecute down the
	 * error path.
	 */
	private Exception exception = null;

	ProgressBarDialogTask(BaseActivity activity, int titleResId,
			ProgressCallable callable, Callback successCallback,
			Callback errorCallback) {
		this.activity = activity;
		this.titleResId = titleResId;
		this.callable = callable;
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		return this.call();
	}

	@Override
	public final void onProgressUpdate(Object[] values) {
		this.setProgress((Integer[]) values);
	}

	@Override
	public final void onPreExecute() {
		this.progressDialog = new ProgressDialog(this.activity);

		this.progressDialog.setTitle(this.titleResId);
		this.progressDialog.setIcon(android.R.drawable.ic_menu_save);
		this.progressDialog.setIndeterminate(false);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.progressDialog.show();

		super.onPreExecute();
	}

	private Object call() {
		try {
			// The listener passes each progress value back into setProgress(), which moves the bar.
			return this.callable.call(new ProgressBarListener(this));
		} catch (Exception e) {
			this.exception = e;
			return null;
		}
	}

	public final void setProgress(Integer... values) {
		// Reads only the first value; ProgressBarListener sends one-element arrays.
		this.progressDialog.setProgress(values[0]);
	}

	@Override
	public final void onPostExecute(Object result) {
		try {
			// dismiss can throw when the activity's window is already gone; catching it lets the
			// callbacks still run.
			this.progressDialog.dismiss();
		} catch (Exception e) {
			Debug.e("Error", e);
		}

		if (this.isCancelled()) {
			this.exception = new BaseActivity.CancelledException();
		}

		if (this.exception != null) {
			// Only errorCallback may be null, in which case the exception is just logged;
			// successCallback is called without a check.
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
