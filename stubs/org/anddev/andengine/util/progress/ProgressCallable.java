/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.util.progress;

public interface ProgressCallable<T> {
    T call(IProgressListener listener) throws Exception;
}
