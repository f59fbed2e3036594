package com.zalrario.shouldercats.shoulder;

import net.minecraft.nbt.CompoundTag;

/**
 * The saved tag of the cat stored on each shoulder; an empty tag means that side is free.
 */
public interface ShoulderCatStorageAccess {
    CompoundTag shouldercats$getStoredLeftCat();

    CompoundTag shouldercats$getStoredRightCat();

    void shouldercats$setStoredLeftCat(CompoundTag tag);

    void shouldercats$setStoredRightCat(CompoundTag tag);

    default boolean shouldercats$hasOpenStoredCatShoulder() {
        return shouldercats$getStoredLeftCat().isEmpty() || shouldercats$getStoredRightCat().isEmpty();
    }
}
