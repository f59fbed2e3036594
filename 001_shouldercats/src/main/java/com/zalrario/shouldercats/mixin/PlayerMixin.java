/*
 * Stores the two shoulder snapshots as eight synched entity data entries on every Player, so
 * values set on the server reach clients and every player object can answer as a
 * CatShoulderDataHolder. The getters read straight from the entity data, and each snapshot setter
 * writes all four fields of one side. The defaults registered in defineSynchedData double as the
 * cleared snapshot, and the has-cat checks compare against exactly those defaults.
 */
package com.zalrario.shouldercats.mixin;

import com.zalrario.shouldercats.shoulder.CatShoulderDataHolder;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Holds the shoulder snapshots in every player's synched entity data, so the client's players
 * answer as holders too. A side counts as carrying a cat unless its snapshot is the cleared one.
 */
@Mixin(Player.class)
public abstract class PlayerMixin implements CatShoulderDataHolder {
    /**
     * The accessors are created once, at class initialization, against Player; each serializer
     * fixes that value's type on the wire.
     */
    @Unique
    private static final EntityDataAccessor<String> shouldercats$LEFT_TEXTURE_PATH = SynchedEntityData.defineId(Player.class, EntityDataSerializers.STRING);
    @Unique
    private static final EntityDataAccessor<Integer> shouldercats$LEFT_COLLAR_COLOR_ID = SynchedEntityData.defineId(Player.class, EntityDataSerializers.INT);
    @Unique
    private static final EntityDataAccessor<Boolean> shouldercats$LEFT_BABY = SynchedEntityData.defineId(Player.class, EntityDataSerializers.BOOLEAN);
    @Unique
    private static final EntityDataAccessor<String> shouldercats$LEFT_NAME = SynchedEntityData.defineId(Player.class, EntityDataSerializers.STRING);
    @Unique
    private static final EntityDataAccessor<String> shouldercats$RIGHT_TEXTURE_PATH = SynchedEntityData.defineId(Player.class, EntityDataSerializers.STRING);
    @Unique
    private static final EntityDataAccessor<Integer> shouldercats$RIGHT_COLLAR_COLOR_ID = SynchedEntityData.defineId(Player.class, EntityDataSerializers.INT);
    @Unique
    private static final EntityDataAccessor<Boolean> shouldercats$RIGHT_BABY = SynchedEntityData.defineId(Player.class, EntityDataSerializers.BOOLEAN);
    @Unique
    private static final EntityDataAccessor<String> shouldercats$RIGHT_NAME = SynchedEntityData.defineId(Player.class, EntityDataSerializers.STRING);

    /**
     * Injected at TAIL so the vanilla entries are defined first; every accessor above must be
     * defined here or reading it fails, and the defaults "", -1, false and "" form the empty
     * snapshot.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void shouldercats$defineShoulderSnapshots(SynchedEntityData.Builder builder, CallbackInfo ci) {
        builder.define(shouldercats$LEFT_TEXTURE_PATH, "").define(shouldercats$LEFT_COLLAR_COLOR_ID, -1).define(shouldercats$LEFT_BABY, false).define(shouldercats$LEFT_NAME, "");
        builder.define(shouldercats$RIGHT_TEXTURE_PATH, "").define(shouldercats$RIGHT_COLLAR_COLOR_ID, -1).define(shouldercats$RIGHT_BABY, false).define(shouldercats$RIGHT_NAME, "");
    }

    /**
     * Casting through Object lets the mixin reach the target's own getEntityData at runtime.
     */
    @Unique
    private SynchedEntityData shouldercats$data() {
        return ((Player) (Object) this).getEntityData();
    }

    /**
     * Any field that differs from its default counts as a cat: for example, texture "" with collar
     * id 3 still reports a cat, while collar id -1 with every other field at its default does not.
     */
    @Override
    public boolean shouldercats$hasLeftCat() {
        return !shouldercats$getLeftTexturePath().isEmpty() || shouldercats$getLeftCollarColorId() >= 0 || shouldercats$isLeftBaby() || !shouldercats$getLeftName().isEmpty();
    }

    @Override
    public String shouldercats$getLeftTexturePath() {
        return shouldercats$data().get(shouldercats$LEFT_TEXTURE_PATH);
    }

    @Override
    public int shouldercats$getLeftCollarColorId() {
        return shouldercats$data().get(shouldercats$LEFT_COLLAR_COLOR_ID);
    }

    @Override
    public boolean shouldercats$isLeftBaby() {
        return shouldercats$data().get(shouldercats$LEFT_BABY);
    }

    @Override
    public String shouldercats$getLeftName() {
        return shouldercats$data().get(shouldercats$LEFT_NAME);
    }

    @Override
    public boolean shouldercats$hasRightCat() {
        return !shouldercats$getRightTexturePath().isEmpty() || shouldercats$getRightCollarColorId() >= 0 || shouldercats$isRightBaby() || !shouldercats$getRightName().isEmpty();
    }

    @Override
    public String shouldercats$getRightTexturePath() {
        return shouldercats$data().get(shouldercats$RIGHT_TEXTURE_PATH);
    }

    @Override
    public int shouldercats$getRightCollarColorId() {
        return shouldercats$data().get(shouldercats$RIGHT_COLLAR_COLOR_ID);
    }

    @Override
    public boolean shouldercats$isRightBaby() {
        return shouldercats$data().get(shouldercats$RIGHT_BABY);
    }

    @Override
    public String shouldercats$getRightName() {
        return shouldercats$data().get(shouldercats$RIGHT_NAME);
    }

    /**
     * Each set syncs only when its new value differs from the old one; passing "", -1, false and
     * "" clears the side, so hasLeftCat turns false.
     */
    @Override
    public void shouldercats$setLeftSnapshot(String texturePath, int collarColorId, boolean baby, String name) {
        shouldercats$data().set(shouldercats$LEFT_TEXTURE_PATH, texturePath);
        shouldercats$data().set(shouldercats$LEFT_COLLAR_COLOR_ID, collarColorId);
        shouldercats$data().set(shouldercats$LEFT_BABY, baby);
        shouldercats$data().set(shouldercats$LEFT_NAME, name);
    }

    /**
     * Writes the right slots under the same clearing rule as the left setter.
     */
    @Override
    public void shouldercats$setRightSnapshot(String texturePath, int collarColorId, boolean baby, String name) {
        shouldercats$data().set(shouldercats$RIGHT_TEXTURE_PATH, texturePath);
        shouldercats$data().set(shouldercats$RIGHT_COLLAR_COLOR_ID, collarColorId);
        shouldercats$data().set(shouldercats$RIGHT_BABY, baby);
        shouldercats$data().set(shouldercats$RIGHT_NAME, name);
    }
}
