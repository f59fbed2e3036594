// Stand-in for Minecraft 26.1's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

/**
 * Only a few of the game's model layers exist here.
 */
public class ModelLayers {
    public static final ModelLayerLocation SLIME = create("slime", "main");
    public static final ModelLayerLocation SLIME_OUTER = create("slime", "outer");
    public static final ModelLayerLocation PLAYER = create("player", "main");
    public static final ModelLayerLocation CAT = create("cat", "main");
    public static final ModelLayerLocation CAT_COLLAR = create("cat", "collar");
    public static final ModelLayerLocation CAT_BABY = create("cat_baby", "main");
    public static final ModelLayerLocation CAT_BABY_COLLAR = create("cat_baby", "collar");

    private static ModelLayerLocation create(String model, String layer) {
        return new ModelLayerLocation(Identifier.withDefaultNamespace(model), layer);
    }
}
