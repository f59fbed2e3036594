/*
 * Replaces the slime outer layer's drawing with a tinted version for colored slimes. The entity
 * comes from the render state, where SlimeRendererMixin stored it, and its dye color decides the
 * path. Plain slimes with a non-default color that are not invisible get two tinted model
 * submissions, and the vanilla layer is cancelled. In every other case the vanilla layer draws as
 * usual.
 */
package renmevia.coloredslimes.mixins;

import renmevia.coloredslimes.ClientData;
import renmevia.coloredslimes.ISlime;
import renmevia.coloredslimes.ISlimeRenderState;
import renmevia.coloredslimes.ModSetup;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.monster.slime.SlimeModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.DyeColor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SlimeOuterLayer.class)
public abstract class SlimeOuterLayerMixin extends RenderLayer<SlimeRenderState, SlimeModel> {

    public SlimeOuterLayerMixin(RenderLayerParent<SlimeRenderState, SlimeModel> renderer) {
        super(renderer);
    }

    /**
     * This layer's own model, which is drawn over the parent renderer's model.
     */
    @Shadow @Final public SlimeModel model;

    @Inject(at = @At("HEAD"), method = "submit", cancellable = true)
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, SlimeRenderState renderState, float yRot, float xRot, CallbackInfo ci) {
        if (renderState.entityType == EntityType.SLIME) {
            // This relies on extractRenderState having stored the entity on this state beforehand.
            Slime entity = ((ISlimeRenderState)renderState).getMob();
            DyeColor color = ((ISlime)entity).getColor();
            if (color != ModSetup.DEFAULT_COLOR && color != null) {
                if (!renderState.isInvisible) {
                    boolean outline = renderState.appearsGlowing() && renderState.isInvisible;
                    // The dye's texture diffuse color tints both submissions.
                    int tint = color.getTextureDiffuseColor();
                    if (!renderState.isInvisible || outline) {
                        // Overlay coords carry the hurt flash and go only to the outer submission,
                        // while the inner one uses NO_OVERLAY.
                        int overlay = LivingEntityRenderer.getOverlayCoords(renderState, 0.0F);
                        // Order 1 draws the parent model as cutout with the slime texture, so the
                        // order 2 submission of the outer model comes after it.
                        submitNodeCollector.order(1)
                                .submitModel(
                                        this.getParentModel(), renderState, poseStack, RenderTypes.entityCutout(ClientData.SLIME_LOCATION.get()), packedLight, OverlayTexture.NO_OVERLAY, tint, null, renderState.outlineColor, null
                                );
                        if (outline) {
                            submitNodeCollector.order(2)
                                    .submitModel(
                                            this.model, renderState, poseStack, RenderTypes.outline(ClientData.SLIME_LOCATION.get()), packedLight, overlay, tint, null, renderState.outlineColor, null
                                    );
                        } else {
                            // The translucent render type lets the inner body show through the
                            // tinted outer shell.
                            submitNodeCollector.order(2)
                                    .submitModel(
                                            this.model, renderState, poseStack, RenderTypes.entityTranslucent(ClientData.SLIME_LOCATION.get()), packedLight, overlay, tint, null, renderState.outlineColor, null
                                    );
                        }

                        // Cancelling keeps the vanilla layer from drawing its untinted shell as
                        // well.
                        ci.cancel();
                    }
                }
            }
        }
    }
}
