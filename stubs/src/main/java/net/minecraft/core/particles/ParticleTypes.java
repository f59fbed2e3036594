// Stand-in for Minecraft 26.1's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType ITEM_SLIME = new SimpleParticleType(false);
}
