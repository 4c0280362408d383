/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
