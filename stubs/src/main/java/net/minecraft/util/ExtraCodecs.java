// Stand-in for Minecraft 26.1's ExtraCodecs.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public class ExtraCodecs {
    public static final Codec<Integer> RGB_COLOR_CODEC = Codec.INT.xmap(rgb -> rgb & 0xFFFFFF, rgb -> rgb & 0xFFFFFF);
}
