/*
 * Runnable that calls handleShow on the OnScreenHint given at construction.
 */
package com.vellafen.livepacman.util;

final class ShowHintRunnable implements Runnable {
	private OnScreenHint hint;

	ShowHintRunnable(OnScreenHint hint) {
		this.hint = hint;
	}

	@Override
	public final void run() {
		hint.handleShow();
	}
}
