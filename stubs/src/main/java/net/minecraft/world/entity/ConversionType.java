// Stand-in for Minecraft 26.1's ConversionType.
package net.minecraft.world.entity;

public enum ConversionType {
    SINGLE, SPLIT_ON_DEATH
}
