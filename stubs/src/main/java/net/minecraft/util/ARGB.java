// Stand-in for Minecraft 26.1's ARGB colour helpers.
package net.minecraft.util;

import org.joml.Vector3f;

public class ARGB {
    public static Vector3f vector3fFromRGB24(int rgb) {
        return new Vector3f((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F);
    }
}
