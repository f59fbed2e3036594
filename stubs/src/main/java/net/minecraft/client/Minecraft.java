// Stand-in for Minecraft 26.1's client: the one game instance, its level, particles and entity rendering.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private EntityRenderDispatcher entityRenderDispatcher;
    public ClientLevel level;
    public Player player;
    public HitResult hitResult;

    public static Minecraft getInstance() { return INSTANCE; }
    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        if (entityRenderDispatcher == null) {
            entityRenderDispatcher = new EntityRenderDispatcher();
        }
        return entityRenderDispatcher;
    }
}
