// Stand-in for Minecraft 26.1's CatVariant.
package net.minecraft.world.entity.animal.feline;

import net.minecraft.core.ClientAsset;
import net.minecraft.resources.Identifier;

public record CatVariant(Identifier assetId) {
    public ClientAsset assetInfo(boolean baby) {
        return new ClientAsset(baby ? Identifier.fromNamespaceAndPath(assetId.namespace(), assetId.path() + "_baby") : assetId);
    }
}
