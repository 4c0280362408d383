package com.vellafen.livepacman.util;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * A hint view shown on top of the screen through the window manager.
 */
public class OnScreenHint {
	private final WindowManager windowManager;
	private final View view;

	public OnScreenHint(Context context, View view) {
		this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		this.view = view;
	}

	void handleShow() {
		if (view.getParent() == null) {
			windowManager.addView(view, new WindowManager.LayoutParams());
		}
	}

	void handleHide() {
		if (view.getParent() != null) {
			windowManager.removeView(view);
		}
	}
}
