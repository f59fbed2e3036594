// Stand-in for Minecraft 26.1's numeric NBT tags (int, float, double, byte).
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
    public Tag copy() { return this; }
}
