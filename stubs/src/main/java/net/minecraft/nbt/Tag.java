// Stand-in for Minecraft 26.1's Tag.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
