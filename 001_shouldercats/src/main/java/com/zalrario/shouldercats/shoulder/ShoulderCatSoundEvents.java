package com.zalrario.shouldercats.shoulder;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * The cat sounds played for a cat riding on a shoulder.
 */
public final class ShoulderCatSoundEvents {
    private ShoulderCatSoundEvents() {
    }

    public static SoundEvent purr() {
        return SoundEvents.CAT_PURR;
    }

    public static SoundEvent ambient() {
        return SoundEvents.CAT_AMBIENT;
    }

    public static SoundEvent hiss() {
        return SoundEvents.CAT_HISS;
    }
}
