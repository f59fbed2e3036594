// Stand-in for Minecraft 26.1's Biome.
package net.minecraft.world.level.biome;

public class Biome {
}
