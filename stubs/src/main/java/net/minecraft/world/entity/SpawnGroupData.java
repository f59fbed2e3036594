// Stand-in for Minecraft 26.1's SpawnGroupData.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
