// Stand-in for Minecraft 26.1's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public class ModelLayers {
    public static final ModelLayerLocation SLIME = create("slime", "main");
    public static final ModelLayerLocation SLIME_OUTER = create("slime", "outer");

    private static ModelLayerLocation create(String model, String layer) {
        return new ModelLayerLocation(Identifier.withDefaultNamespace(model), layer);
    }
}
