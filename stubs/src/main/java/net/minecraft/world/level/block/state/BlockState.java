// Stand-in for Minecraft 26.1's BlockState.
package net.minecraft.world.level.block.state;

/**
 * Only a name and solid flag, unlike the game's state.
 */
public record BlockState(String name, boolean isSolid) {
    public static final BlockState AIR = new BlockState("air", false);
    public static final BlockState STONE = new BlockState("stone", true);
}
