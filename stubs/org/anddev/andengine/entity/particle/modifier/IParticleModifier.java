/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
