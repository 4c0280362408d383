/*
 * Toast subclass that adds nothing; its constructor only passes the context on.
 */
package com.vellafen.livepacman.util;

import android.content.Context;
import android.widget.Toast;

public class MToast extends Toast{

	public MToast(Context context) {
		super(context);
	}
}
