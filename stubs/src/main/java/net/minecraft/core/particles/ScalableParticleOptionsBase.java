// Stand-in for Minecraft 26.1's ScalableParticleOptionsBase.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public abstract class ScalableParticleOptionsBase implements ParticleOptions {
    /**
     * Any float decodes here, unlike Minecraft, whose scale codec rejects values outside 0.01 to
     * 4.0.
     */
    public static final Codec<Float> SCALE = Codec.FLOAT;
    private final float scale;

    public ScalableParticleOptionsBase(float scale) { this.scale = Math.max(0.01F, Math.min(4.0F, scale)); }
    public float getScale() { return scale; }
}
