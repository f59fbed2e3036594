/*
 * Extends the player render state with six fields holding, for each shoulder, a cat texture, a
 * collar colour and a baby flag, exposed through ShoulderCatRenderStateAccess. AvatarRendererMixin
 * writes both sides at the end of every state extraction, and anything that draws from the state
 * reads them back through the getters.
 */
package com.zalrario.shouldercats.mixin;

import com.zalrario.shouldercats.client.ShoulderCatRenderStateAccess;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AvatarRenderState.class)
public abstract class AvatarRenderStateMixin implements ShoulderCatRenderStateAccess {
    /**
     * Unique names keep these fields apart from any others merged into the class; until a setter
     * runs they hold the Java defaults, null and false.
     */
    @Unique
    private Identifier shouldercats$leftTexture;
    @Unique
    private DyeColor shouldercats$leftCollarColor;
    @Unique
    private boolean shouldercats$leftBaby;
    @Unique
    private Identifier shouldercats$rightTexture;
    @Unique
    private DyeColor shouldercats$rightCollarColor;
    @Unique
    private boolean shouldercats$rightBaby;

    @Override
    public Identifier shouldercats$getLeftTexture() {
        return shouldercats$leftTexture;
    }

    @Override
    public DyeColor shouldercats$getLeftCollarColor() {
        return shouldercats$leftCollarColor;
    }

    @Override
    public boolean shouldercats$isLeftBaby() {
        return shouldercats$leftBaby;
    }

    @Override
    public Identifier shouldercats$getRightTexture() {
        return shouldercats$rightTexture;
    }

    @Override
    public DyeColor shouldercats$getRightCollarColor() {
        return shouldercats$rightCollarColor;
    }

    @Override
    public boolean shouldercats$isRightBaby() {
        return shouldercats$rightBaby;
    }

    /**
     * Sets all three values of a side in one call, so a side never mixes data from two
     * extractions.
     */
    @Override
    public void shouldercats$setLeft(Identifier texture, DyeColor collarColor, boolean baby) {
        shouldercats$leftTexture = texture;
        shouldercats$leftCollarColor = collarColor;
        shouldercats$leftBaby = baby;
    }

    @Override
    public void shouldercats$setRight(Identifier texture, DyeColor collarColor, boolean baby) {
        shouldercats$rightTexture = texture;
        shouldercats$rightCollarColor = collarColor;
        shouldercats$rightBaby = baby;
    }
}
