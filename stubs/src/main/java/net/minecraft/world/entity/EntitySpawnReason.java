// Stand-in for Minecraft 26.1's EntitySpawnReason.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL, SPAWNER, TRIGGERED, LOAD;

    public static boolean isSpawner(EntitySpawnReason reason) { return reason == SPAWNER; }
}
