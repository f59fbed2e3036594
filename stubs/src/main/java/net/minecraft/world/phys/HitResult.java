// Stand-in for Minecraft 26.1's HitResult: what the crosshair is on.
package net.minecraft.world.phys;

public abstract class HitResult {
}
