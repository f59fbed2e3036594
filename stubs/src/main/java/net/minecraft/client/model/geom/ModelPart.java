// Stand-in for Minecraft 26.1's ModelPart: a baked model, known by its layer.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) { }
