// Stand-in for Minecraft 26.1's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new Registry<>("particle_type");
    public static final Registry<Item> ITEM = new Registry<>("item");
}
