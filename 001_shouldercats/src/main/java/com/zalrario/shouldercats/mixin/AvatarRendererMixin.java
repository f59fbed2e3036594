/*
 * Hooks the player renderer in two places: once when it is built, to add the shoulder cat layer,
 * and once after each render state extraction, to copy the player's synched shoulder snapshot into
 * that state. ShoulderCatLayer's parse helpers turn the snapshot's string path and int collar id
 * into an Identifier and a DyeColor before they are stored.
 */
package com.zalrario.shouldercats.mixin;

import com.zalrario.shouldercats.client.ShoulderCatLayer;
import com.zalrario.shouldercats.client.ShoulderCatRenderStateAccess;
import com.zalrario.shouldercats.shoulder.CatShoulderDataHolder;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the shoulder cat layer to the player renderer, and copies each player's shoulder snapshot
 * into its render state.
 */
@Mixin(AvatarRenderer.class)
public abstract class AvatarRendererMixin extends LivingEntityRenderer<Player, AvatarRenderState, PlayerModel> {

    /**
     * Needed only so the class compiles against its superclass; Mixin does not merge this
     * constructor into the target.
     */
    public AvatarRendererMixin(EntityRendererProvider.Context context, PlayerModel model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void shouldercats$addShoulderCatLayer(EntityRendererProvider.Context context, CallbackInfo ci) {
        this.addLayer(new ShoulderCatLayer(this, context.getModelSet()));
    }

    /**
     * Injected at TAIL so it runs after the vanilla extraction has filled the state for this
     * frame.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void shouldercats$extractShoulderCats(Player player, AvatarRenderState state, float partialTick, CallbackInfo ci) {
        // Both casts rely on PlayerMixin and AvatarRenderStateMixin being applied to Player and
        // AvatarRenderState.
        CatShoulderDataHolder holder = (CatShoulderDataHolder) player;
        ShoulderCatRenderStateAccess access = (ShoulderCatRenderStateAccess) state;
        // Both sides are written on every call, which replaces whatever an earlier extraction left
        // in the state.
        access.shouldercats$setLeft(
            ShoulderCatLayer.shouldercats$parseTexture(holder.shouldercats$getLeftTexturePath()),
            ShoulderCatLayer.shouldercats$parseCollar(holder.shouldercats$getLeftCollarColorId()),
            holder.shouldercats$isLeftBaby()
        );
        access.shouldercats$setRight(
            ShoulderCatLayer.shouldercats$parseTexture(holder.shouldercats$getRightTexturePath()),
            ShoulderCatLayer.shouldercats$parseCollar(holder.shouldercats$getRightCollarColorId()),
            holder.shouldercats$isRightBaby()
        );
    }
}
