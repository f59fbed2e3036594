// Stand-in for Minecraft 26.1's numeric NBT tags.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
    public Tag copy() { return this; }
}
