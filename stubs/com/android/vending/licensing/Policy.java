/* Stand-in for the store's licensing client (not served by any registry here): the result codes. */
package com.android.vending.licensing;

public interface Policy {
    int LICENSED = 1;
    int NOT_LICENSED = 2;
}
