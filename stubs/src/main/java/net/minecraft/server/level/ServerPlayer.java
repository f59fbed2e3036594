// Stand-in for Minecraft 26.1's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public Component overlayMessage;

    public ServerPlayer(ServerLevel level) { super(level); }
    public void tick() { super.tick(); }
    /**
     * Stores the message in overlayMessage instead of sending it to the client as Minecraft does.
     */
    public void sendOverlayMessage(Component message) { overlayMessage = message; }

    protected void respawnEntityOnShoulder(CompoundTag tag) {
        EntityType.byString(tag.getString("id").orElse("")).ifPresent(type -> {
            Entity entity = type.create(level(), EntitySpawnReason.LOAD);
            entity.load(tag);
            entity.snapTo(getX(), getY() + 0.7, getZ(), getYRot(), 0.0F);
            level().addFreshEntity(entity);
        });
    }
}
