// Stand-in for Minecraft 26.1's LevelChunk.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public class LevelChunk extends ChunkAccess {
    public LevelChunk(ChunkPos pos) { super(pos); }
}
