/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.sensor.orientation;

public interface IOrientationListener {
}
