/* Stand-in for the store's licensing client (not served by any registry here). */
package com.android.vending.licensing;

public class AESObfuscator {
    public AESObfuscator(byte[] salt, String packageName, String deviceId) {
    }
}
