// Stand-in for Minecraft 26.1's DifficultyInstance: the local difficulty handed to finalizeSpawn.
package net.minecraft.world;

public record DifficultyInstance(Difficulty difficulty) { }
