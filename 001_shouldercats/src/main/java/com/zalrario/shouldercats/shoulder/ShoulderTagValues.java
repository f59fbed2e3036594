package com.zalrario.shouldercats.shoulder;

import net.minecraft.nbt.CompoundTag;

/**
 * Reads a tag value, or the fallback when the key is missing or holds another type.
 */
public final class ShoulderTagValues {
    private ShoulderTagValues() {
    }

    public static String getString(CompoundTag tag, String key, String fallback) {
        return tag.getString(key).orElse(fallback);
    }

    public static int getInt(CompoundTag tag, String key, int fallback) {
        return tag.getInt(key).orElse(fallback);
    }

    public static boolean getBoolean(CompoundTag tag, String key, boolean fallback) {
        return tag.getBoolean(key).orElse(fallback);
    }
}
