/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.util.progress;

public interface IProgressListener {
    void onProgressChanged(int progress);
}
