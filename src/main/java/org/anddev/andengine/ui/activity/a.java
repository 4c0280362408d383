package org.anddev.andengine.ui.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.concurrent.Callable;

import org.anddev.andengine.util.Callback;
import org.anddev.andengine.util.Debug;

/**
 * Runs a Callable in the background behind a modal dialog, then sends the result or the error to a
 * callback.
 */
final class a extends AsyncTask {
	private final int d;
	private final int e;
	private ProgressDialog a;
	private BaseActivity c;
	private final Callable f;
	private final Callback g;
	private final Callback h;
	private Exception b = null;

	a(BaseActivity activity, int titleResId, int messageResId,
			Callable callable, Callback successCallback, Callback errorCallback) {
		this.c = activity;
		this.d = titleResId;
		this.e = messageResId;
		this.f = callable;
		this.g = successCallback;
		this.h = errorCallback;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		return this.a();
	}

	@Override
	public final void onPreExecute() {
		this.a = ProgressDialog.show(this.c,
				this.c.getString(this.d),
				this.c.getString(this.e));

		super.onPreExecute();
	}

	/**
	 * Exceptions are kept and null is returned, so onPostExecute can route them to the error
	 * callback.
	 */
	private Object a() {
		try {
			return this.f.call();
		} catch (Exception e) {
			this.b = e;
			return null;
		}
	}

	@Override
	public final void onPostExecute(Object result) {
		try {
			// A failed dismiss is only logged, so the callbacks still run.
			this.a.dismiss();
		} catch (Exception e) {
			Debug.e("Error", e);
		}

		if (this.isCancelled()) {
			this.b = new BaseActivity.CancelledException();
		}

		if (this.b != null) {
			// Without an error callback, the error is only logged.
			if (this.h == null) {
				Debug.e("Error", this.b);
			} else {
				this.h.onCallback(this.b);
			}
		} else {
			this.g.onCallback(result);
		}

		super.onPostExecute(result);
	}
}
