// Stand-in for Minecraft 26.1's Pose.
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
