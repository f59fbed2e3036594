// Stand-in for Minecraft 26.1's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

    /**
     * Only slimes and players get renderers, so any other entity type gives a null renderer and
     * fails in submit.
     */
    public EntityRenderDispatcher() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        renderers.put(EntityType.SLIME, new SlimeRenderer(context));
        renderers.put(EntityType.PLAYER, new AvatarRenderer(context));
    }

    public <E extends Entity> EntityRenderer<? super E, EntityRenderState> getRenderer(E entity) {
        return (EntityRenderer<? super E, EntityRenderState>) renderers.get(entity.getType());
    }

    public EntityRenderState submit(Entity entity, float partialTick, PoseStack poseStack, SubmitNodeCollector collector) {
        EntityRenderer<? super Entity, EntityRenderState> renderer = getRenderer(entity);
        EntityRenderState state = renderer.createRenderState(entity, partialTick);
        renderer.submit(state, poseStack, collector);
        return state;
    }
}
