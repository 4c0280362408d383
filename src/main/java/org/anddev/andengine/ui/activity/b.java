package org.anddev.andengine.ui.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.anddev.andengine.util.Callback;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.progress.ProgressCallable;

/**
 * Like the plain dialog task, but the callable reports progress on a horizontal, determinate
 * dialog bar.
 */
final class b extends AsyncTask {
	private ProgressDialog a;
	private final int d;
	private BaseActivity c;
	private final ProgressCallable e;
	private final Callback f;
	private final Callback g;
	private Exception b = null;

	b(BaseActivity activity, int titleResId,
			ProgressCallable callable, Callback successCallback,
			Callback errorCallback) {
		this.c = activity;
		this.d = titleResId;
		this.e = callable;
		this.f = successCallback;
		this.g = errorCallback;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		return this.a();
	}

	@Override
	public final void onProgressUpdate(Object[] values) {
		this.a((Integer[]) values);
	}

	@Override
	public final void onPreExecute() {
		this.a = new ProgressDialog(this.c);

		this.a.setTitle(this.d);
		this.a.setIcon(android.R.drawable.ic_menu_save);
		this.a.setIndeterminate(false);
		this.a.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.a.show();

		super.onPreExecute();
	}

	private Object a() {
		try {
			// The listener passes each progress value back into a(), which moves the bar.
			return this.e.call(new c(this));
		} catch (Exception e) {
			this.b = e;
			return null;
		}
	}

	/**
	 * Only the first value is used; an empty array throws.
	 */
	public final void a(Integer... values) {
		this.a.setProgress(values[0]);
	}

	@Override
	public final void onPostExecute(Object result) {
		try {
			// A failed dismiss is only logged, so the callbacks still run.
			this.a.dismiss();
		} catch (Exception e) {
			Debug.e("Error", e);
		}

		// A cancelled task is reported as a CancelledException, not as a result.
		if (this.isCancelled()) {
			this.b = new BaseActivity.CancelledException();
		}

		if (this.b != null) {
			if (this.g == null) {
				Debug.e("Error", this.b);
			} else {
				this.g.onCallback(this.b);
			}
		} else {
			this.f.onCallback(result);
		}

		super.onPostExecute(result);
	}
}
