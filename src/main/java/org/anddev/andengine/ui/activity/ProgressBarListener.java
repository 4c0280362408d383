package org.anddev.andengine.ui.activity;

import org.anddev.andengine.util.progress.IProgressListener;

/**
 * Wraps each progress value in a one-element array for ProgressBarDialogTask.
 */
final class ProgressBarListener implements IProgressListener {
	private ProgressBarDialogTask task;

	ProgressBarListener(ProgressBarDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onProgressChanged(int progress) {
		this.task.setProgress(new Integer[] { Integer.valueOf(progress) });
	}
}
