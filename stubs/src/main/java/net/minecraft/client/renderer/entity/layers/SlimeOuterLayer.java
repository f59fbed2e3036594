// Stand-in for Minecraft 26.1's SlimeOuterLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.monster.slime.SlimeModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class SlimeOuterLayer extends RenderLayer<SlimeRenderState, SlimeModel> {
    public static final Identifier SLIME_LOCATION = Identifier.withDefaultNamespace("textures/entity/slime/slime.png");
    public final SlimeModel model;

    public SlimeOuterLayer(RenderLayerParent<SlimeRenderState, SlimeModel> renderer, EntityModelSet models) {
        super(renderer);
        this.model = new SlimeModel(models.bakeLayer(ModelLayers.SLIME_OUTER));
    }

    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, SlimeRenderState state, float yRot, float xRot) {
        if (!state.isInvisible || state.appearsGlowing()) {
            // An invisible but glowing slime still gets the translucent type here; the game
            // switches to an outline render type for that case.
            submitNodeCollector.order(1).submitModel(model, state, poseStack, RenderTypes.entityTranslucent(SLIME_LOCATION), lightCoords, LivingEntityRenderer.getOverlayCoords(state, 0.0F), -1, null, state.outlineColor, null);
        }
    }
}
