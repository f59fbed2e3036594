/*
 * Hooks slime render-state extraction to store the entity on the state, which SlimeOuterLayerMixin
 * later reads to look up the slime's color.
 */
package renmevia.coloredslimes.mixins;

import renmevia.coloredslimes.ISlimeRenderState;

import net.minecraft.client.model.monster.slime.SlimeModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.SlimeRenderer;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.world.entity.monster.Slime;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SlimeRenderer.class)
public abstract class SlimeRendererMixin extends MobRenderer<Slime, SlimeRenderState, SlimeModel> {
    public SlimeRendererMixin(EntityRendererProvider.Context context, SlimeModel model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * This runs at TAIL, after vanilla has filled the state, and only adds the entity reference,
     * leaving the other extracted fields untouched. Each extraction overwrites the stored entity,
     * so a reused state points at the slime most recently extracted into it.
     */
    @Inject(at = @At("TAIL"), method = "extractRenderState", cancellable = true)
    public void extractRenderState(Slime livingEntity, SlimeRenderState livingEntityRenderState, float partialTicks, CallbackInfo ci) {
        ((ISlimeRenderState)livingEntityRenderState).setMob(livingEntity);
    }
}
