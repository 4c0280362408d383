/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.util;

public interface Callback<T> {
    void onCallback(T callbackValue);
}
