/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.ui.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
    public static class CancelledException extends Exception {
    }
}
