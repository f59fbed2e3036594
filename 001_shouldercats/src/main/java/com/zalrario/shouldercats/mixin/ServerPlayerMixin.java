/*
 * Adds two shoulder-cat slots to the server player, each held as a CompoundTag where an empty tag
 * means no cat, plus a countdown used for shoulder-cat sounds. At the end of every tick, both
 * slots are passed to ShoulderCatHelper.syncSnapshot, and ShoulderCatSounds.tick takes the slots
 * and the current delay and returns the next delay. The setters replace a slot and sync it at
 * once. Dropping respawns each non-empty slot through ServerPlayer's respawnEntityOnShoulder,
 * using a tag prepared by ShoulderCatHelper, and then empties that slot.
 */
package com.zalrario.shouldercats.mixin;

import com.zalrario.shouldercats.shoulder.CatShoulderDataHolder;
import com.zalrario.shouldercats.shoulder.ShoulderCatHelper;
import com.zalrario.shouldercats.shoulder.ShoulderCatSounds;
import com.zalrario.shouldercats.shoulder.ShoulderCatStorageAccess;
import com.zalrario.shouldercats.shoulder.ShoulderDropAccess;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin implements CatShoulderDataHolder, ShoulderDropAccess, ShoulderCatStorageAccess {

    /**
     * Kept across ticks: ShoulderCatSounds.tick receives the current value and its return value
     * replaces it.
     */
    @Unique
    private int shouldercats$shoulderCatSoundDelay;

    /**
     * Both slots start as empty tags, which every reader here treats as "no cat".
     */
    @Unique
    private CompoundTag shouldercats$storedLeftCat = new CompoundTag();

    @Unique
    private CompoundTag shouldercats$storedRightCat = new CompoundTag();

    /**
     * Gives this mixin access to the player's own respawnEntityOnShoulder, which turns a stored
     * tag back into an entity.
     */
    @Invoker("respawnEntityOnShoulder")
    protected abstract void shouldercats$respawnEntityOnShoulder(CompoundTag tag);

    @Inject(method = "tick", at = @At("TAIL"))
    private void shouldercats$tickShoulderCatSounds(CallbackInfo ci) {
        // Casting through Object is needed because the mixin class is not statically a
        // ServerPlayer.
        ServerPlayer player = (ServerPlayer) (Object) this;
        // Both slots are re-synced every tick as well as whenever a setter runs.
        ShoulderCatHelper.syncSnapshot(shouldercats$getStoredLeftCat(), this, true);
        ShoulderCatHelper.syncSnapshot(shouldercats$getStoredRightCat(), this, false);
        shouldercats$shoulderCatSoundDelay = ShoulderCatSounds.tick(
            player,
            shouldercats$getStoredLeftCat(),
            shouldercats$getStoredRightCat(),
            shouldercats$shoulderCatSoundDelay
        );
    }

    @Override
    public void shouldercats$dropShoulderAnimalsNow() {
        // The left and right slots are handled independently, so an empty side does not stop the
        // other from dropping.
        shouldercats$dropShoulderEntityIfMatching(shouldercats$getStoredLeftCat(), true);
        shouldercats$dropShoulderEntityIfMatching(shouldercats$getStoredRightCat(), false);
    }

    private void shouldercats$dropShoulderEntityIfMatching(CompoundTag tag, boolean leftShoulder) {
        // An empty slot has no cat to respawn and is left untouched.
        if (tag.isEmpty()) {
            return;
        }
        shouldercats$respawnEntityOnShoulder(
            ShoulderCatHelper.prepareRespawnTag(tag, (ServerPlayer) (Object) this)
        );
        // The slot is cleared through the setter rather than the field, so the sync also reports
        // the now-empty shoulder.
        if (leftShoulder) {
            this.shouldercats$setStoredLeftCat(new CompoundTag());
        } else {
            this.shouldercats$setStoredRightCat(new CompoundTag());
        }
    }

    @Override
    public CompoundTag shouldercats$getStoredLeftCat() {
        return shouldercats$storedLeftCat;
    }

    @Override
    public CompoundTag shouldercats$getStoredRightCat() {
        return shouldercats$storedRightCat;
    }

    @Override
    public void shouldercats$setStoredLeftCat(CompoundTag tag) {
        // Stores the given tag object itself, not a copy, and syncs it right away.
        shouldercats$storedLeftCat = tag;
        ShoulderCatHelper.syncSnapshot(tag, this, true);
    }

    @Override
    public void shouldercats$setStoredRightCat(CompoundTag tag) {
        shouldercats$storedRightCat = tag;
        ShoulderCatHelper.syncSnapshot(tag, this, false);
    }

}
