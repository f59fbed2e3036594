// Stand-in for Minecraft 26.1's client: the one game instance, its level, particles and entity rendering.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private EntityRenderDispatcher entityRenderDispatcher;
    public ClientLevel level;

    public static Minecraft getInstance() { return INSTANCE; }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        if (entityRenderDispatcher == null) {
            entityRenderDispatcher = new EntityRenderDispatcher();
        }
        return entityRenderDispatcher;
    }
}
