package org.anddev.andengine.ui.activity;

import org.anddev.andengine.util.progress.IProgressListener;

/**
 * Wraps each progress value in a one-element array for b.
 */
final class c implements IProgressListener {
	private b a;

	c(b task) {
		this.a = task;
	}

	@Override
	public final void onProgressChanged(int progress) {
		this.a.a(new Integer[] { Integer.valueOf(progress) });
	}
}
