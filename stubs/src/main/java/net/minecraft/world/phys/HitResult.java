// Stand-in for Minecraft 26.1's HitResult.
package net.minecraft.world.phys;

public abstract class HitResult {
}
