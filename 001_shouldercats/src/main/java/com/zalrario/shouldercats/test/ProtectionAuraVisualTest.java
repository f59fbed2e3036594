package com.zalrario.shouldercats.test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Puts a creeper and a phantom near the player for the protection aura visual test, and keeps
 * them so the test can watch them.
 */
public final class ProtectionAuraVisualTest {
    public final Entity creeper;
    public final Entity phantom;

    private ProtectionAuraVisualTest(Entity creeper, Entity phantom) {
        this.creeper = creeper;
        this.phantom = phantom;
    }

    public static ProtectionAuraVisualTest create(ServerPlayer player, Level level, EntityType<?> creeperType, EntityType<?> phantomType) {
        // The creeper stands 4 blocks away; the phantom circles 6 blocks above.
        return new ProtectionAuraVisualTest(spawn(player, level, creeperType, 4.0D, 0.0D), spawn(player, level, phantomType, 0.0D, 6.0D));
    }

    private static Entity spawn(ServerPlayer player, Level level, EntityType<?> type, double offset, double height) {
        Entity entity = type.create(level, EntitySpawnReason.TRIGGERED);
        entity.setPos(player.getX() + offset, player.getY() + height, player.getZ());
        if (!level.addFreshEntity(entity)) {
            throw new IllegalStateException("Could not spawn " + EntityType.getKey(type));
        }
        return entity;
    }
}
