// Stand-in for Minecraft 26.1's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected EntityRenderer(EntityRendererProvider.Context context) { }

    public abstract S createRenderState();

    public final S createRenderState(T entity, float partialTick) {
        S state = createRenderState();
        extractRenderState(entity, state, partialTick);
        return state;
    }

    public void extractRenderState(T entity, S state, float partialTick) {
        // Copies only the type and invisibility; the game's renderer also fills in position, age,
        // glow outline and more.
        state.entityType = entity.getType();
        state.isInvisible = entity.isInvisible();
    }

    public abstract void submit(S state, PoseStack poseStack, SubmitNodeCollector collector);
}
