// Stand-in for Minecraft 26.1's WorldgenRandom.
package net.minecraft.world.level.levelgen;

import java.util.Random;
import net.minecraft.util.RandomSource;

public class WorldgenRandom extends Random implements RandomSource {
    public WorldgenRandom(long seed) { super(seed); }

    public static WorldgenRandom seedSlimeChunk(int chunkX, int chunkZ, long levelSeed, long salt) {
        // Seeds linearly, not with the game's quadratic slime-chunk formula.
        return new WorldgenRandom(levelSeed + chunkX * 341873128712L + chunkZ * 132897987541L ^ salt);
    }
}
