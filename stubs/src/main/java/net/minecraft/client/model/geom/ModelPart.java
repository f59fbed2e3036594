// Stand-in for Minecraft 26.1's ModelPart.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) { }
