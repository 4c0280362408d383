package com.vellafen.livepacman.pacmanLivewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.vending.licensing.Policy;

/**
 * Receives the licence result that HomeVisibilityTask sends while the home wallpaper is visible.
 */
final class HandlerCallback extends Handler {
	private AlphaService service;

	HandlerCallback(AlphaService service) {
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == Policy.LICENSED) {
			service.allow();
		} else {
			service.dontAllow();
		}
	}
}
