// Stand-in for Minecraft 26.1's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected final M model;
    public final List<RenderLayer<S, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public M getModel() { return model; }
    public final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }
    /**
     * Always gives no overlay, where the game works it out from hurt time and the white flash.
     */
    public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) { return OverlayTexture.NO_OVERLAY; }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector) {
        for (RenderLayer<S, M> layer : layers) {
            // Submits only the layers, with fixed light and zero rotations; the game also submits
            // the body model first.
            layer.submit(poseStack, collector, 15728880, state, 0.0F, 0.0F);
        }
    }
}
