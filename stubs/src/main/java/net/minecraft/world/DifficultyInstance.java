// Stand-in for Minecraft 26.1's DifficultyInstance.
package net.minecraft.world;

public record DifficultyInstance(Difficulty difficulty) { }
