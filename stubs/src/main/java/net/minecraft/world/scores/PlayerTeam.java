// Stand-in for Minecraft 26.1's PlayerTeam.
package net.minecraft.world.scores;

public class PlayerTeam {
}
