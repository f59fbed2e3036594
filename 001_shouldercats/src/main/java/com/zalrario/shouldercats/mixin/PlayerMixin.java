package com.zalrario.shouldercats.mixin;

import com.zalrario.shouldercats.shoulder.CatShoulderDataHolder;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Holds the shoulder snapshots on every player, so the client's player answers as a holder too.
 * A side counts as carrying a cat unless its snapshot is the cleared one.
 */
@Mixin(Player.class)
public abstract class PlayerMixin implements CatShoulderDataHolder {
    @Unique
    private String shouldercats$leftTexturePath = "";
    @Unique
    private int shouldercats$leftCollarColorId = -1;
    @Unique
    private boolean shouldercats$leftBaby;
    @Unique
    private String shouldercats$leftName = "";
    @Unique
    private String shouldercats$rightTexturePath = "";
    @Unique
    private int shouldercats$rightCollarColorId = -1;
    @Unique
    private boolean shouldercats$rightBaby;
    @Unique
    private String shouldercats$rightName = "";

    @Override
    public boolean shouldercats$hasLeftCat() {
        return !shouldercats$leftTexturePath.isEmpty() || shouldercats$leftCollarColorId >= 0 || shouldercats$leftBaby || !shouldercats$leftName.isEmpty();
    }

    @Override
    public String shouldercats$getLeftTexturePath() {
        return shouldercats$leftTexturePath;
    }

    @Override
    public int shouldercats$getLeftCollarColorId() {
        return shouldercats$leftCollarColorId;
    }

    @Override
    public boolean shouldercats$isLeftBaby() {
        return shouldercats$leftBaby;
    }

    @Override
    public String shouldercats$getLeftName() {
        return shouldercats$leftName;
    }

    @Override
    public boolean shouldercats$hasRightCat() {
        return !shouldercats$rightTexturePath.isEmpty() || shouldercats$rightCollarColorId >= 0 || shouldercats$rightBaby || !shouldercats$rightName.isEmpty();
    }

    @Override
    public String shouldercats$getRightTexturePath() {
        return shouldercats$rightTexturePath;
    }

    @Override
    public int shouldercats$getRightCollarColorId() {
        return shouldercats$rightCollarColorId;
    }

    @Override
    public boolean shouldercats$isRightBaby() {
        return shouldercats$rightBaby;
    }

    @Override
    public String shouldercats$getRightName() {
        return shouldercats$rightName;
    }

    @Override
    public void shouldercats$setLeftSnapshot(String texturePath, int collarColorId, boolean baby, String name) {
        shouldercats$leftTexturePath = texturePath;
        shouldercats$leftCollarColorId = collarColorId;
        shouldercats$leftBaby = baby;
        shouldercats$leftName = name;
    }

    @Override
    public void shouldercats$setRightSnapshot(String texturePath, int collarColorId, boolean baby, String name) {
        shouldercats$rightTexturePath = texturePath;
        shouldercats$rightCollarColorId = collarColorId;
        shouldercats$rightBaby = baby;
        shouldercats$rightName = name;
    }
}
