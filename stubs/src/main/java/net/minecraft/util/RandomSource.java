// Stand-in for Minecraft 26.1's RandomSource.
package net.minecraft.util;

import net.minecraft.world.level.levelgen.WorldgenRandom;

public interface RandomSource {
    int nextInt(int bound);

    float nextFloat();

    static RandomSource create(long seed) { return new WorldgenRandom(seed); }
}
