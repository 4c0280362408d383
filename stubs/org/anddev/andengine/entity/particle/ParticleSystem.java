/* Stand-in for AndEngine's GLES1 API: keeps its setup, simulates nothing. */
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ParticleSystem extends Entity {
    private final IParticleEmitter mEmitter;
    private final float mMinRate, mMaxRate;
    private final int mMaxParticles;
    private final TextureRegion mRegion;
    private final ArrayList<IParticleInitializer> mInitializers = new ArrayList<>();
    private final ArrayList<IParticleModifier> mModifiers = new ArrayList<>();
    private int mBlendSource, mBlendDestination;

    public ParticleSystem(IParticleEmitter emitter, float minRate, float maxRate, int maxParticles,
            TextureRegion region) {
        mEmitter = emitter;
        mMinRate = minRate;
        mMaxRate = maxRate;
        mMaxParticles = maxParticles;
        mRegion = region;
    }

    /**
     * Collected only; unlike AndEngine, no particle is ever spawned to receive them.
     */
    public void addParticleInitializer(IParticleInitializer initializer) { mInitializers.add(initializer); }
    public void addParticleModifier(IParticleModifier modifier) { mModifiers.add(modifier); }

    public void setBlendFunction(int source, int destination) {
        mBlendSource = source;
        mBlendDestination = destination;
    }
}
