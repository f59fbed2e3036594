// Stand-in for Minecraft 26.1's BlockPos.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPos below() { return new BlockPos(x, y - 1, z); }
}
