// Stand-in for Minecraft 26.1's EnvironmentAttributes.
package net.minecraft.world.attribute;

public class EnvironmentAttributes {
    public static final EnvironmentAttribute<Float> SURFACE_SLIME_SPAWN_CHANCE = new EnvironmentAttribute<>("surface_slime_spawn_chance", 0.0F);
}
