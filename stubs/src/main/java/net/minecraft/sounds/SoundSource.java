// Stand-in for Minecraft 26.1's SoundSource.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL
}
