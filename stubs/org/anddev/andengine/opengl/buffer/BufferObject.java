/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.opengl.buffer;

public class BufferObject {
}
