/*
 * Stand-in for the store's licensing client (not served by any registry here). There is no licence
 * server here, so every check is refused: checkAccess hands NOT_LICENSED to doBack.
 */
package com.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
    private LicenseCheckerCallback callback;

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
    }

    public synchronized void checkAccess(LicenseCheckerCallback callback) {
        this.callback = callback;
        doBack(Policy.NOT_LICENSED);
    }

    /** Passes the result code to the callback. */
    public void doBack(int message) {
        if (callback == null) return;
        if (message == Policy.LICENSED) {
            callback.allow();
        } else {
            callback.dontAllow();
        }
    }

    public synchronized void onDestroy() {
        callback = null;
    }
}
