// Stand-in for Minecraft 26.1's ClientAsset.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public record ClientAsset(Identifier id) {
    public Identifier texturePath() { return Identifier.fromNamespaceAndPath(id.namespace(), "textures/" + id.path() + ".png"); }
}
