// Stand-in for Minecraft 26.1's EntityModelSet.
package net.minecraft.client.model.geom;

public class EntityModelSet {
    public ModelPart bakeLayer(ModelLayerLocation layer) { return new ModelPart(layer); }
}
