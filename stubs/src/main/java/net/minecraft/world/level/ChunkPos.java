// Stand-in for Minecraft 26.1's ChunkPos.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public record ChunkPos(int x, int z) {
    public static ChunkPos containing(BlockPos pos) { return new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4); }
}
