/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}
