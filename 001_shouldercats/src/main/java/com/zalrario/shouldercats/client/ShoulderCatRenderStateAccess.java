package com.zalrario.shouldercats.client;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;

/**
 * The shoulder cats a player's render state carries: a null texture means no cat on that side,
 * a null colour no collar.
 */
public interface ShoulderCatRenderStateAccess {
    Identifier shouldercats$getLeftTexture();

    DyeColor shouldercats$getLeftCollarColor();

    boolean shouldercats$isLeftBaby();

    Identifier shouldercats$getRightTexture();

    DyeColor shouldercats$getRightCollarColor();

    boolean shouldercats$isRightBaby();

    void shouldercats$setLeft(Identifier texture, DyeColor collarColor, boolean baby);

    void shouldercats$setRight(Identifier texture, DyeColor collarColor, boolean baby);
}
