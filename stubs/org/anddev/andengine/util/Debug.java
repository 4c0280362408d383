/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.util;

import android.util.Log;

/**
 * Logs under a fixed tag.
 */
public class Debug {
    public static void d(String message) { Log.d("AndEngine", message); }
    public static void e(String message, Throwable t) { Log.e("AndEngine", message, t); }
}
