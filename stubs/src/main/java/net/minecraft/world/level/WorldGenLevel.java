// Stand-in for Minecraft 26.1's WorldGenLevel.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
    long getSeed();
}
