// Stand-in for Minecraft 26.1's DimensionType.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasFixedTime) { }
