/*
 * Runnable that calls handleHide on the OnScreenHint given at construction.
 */
package com.vellafen.livepacman.util;

final class HideHintRunnable implements Runnable {
	private OnScreenHint hint;

	HideHintRunnable(OnScreenHint hint) {
		this.hint = hint;
	}

	@Override
	public final void run() {
		hint.handleHide();
	}
}
