// Stand-in for Minecraft 26.1's Model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.resources.Identifier;

public abstract class Model<S> {
    protected final ModelPart root;

    protected Model(ModelPart root) { this.root = root; }
    public ModelPart root() { return root; }
    /**
     * Fixed here; the game's Model takes this function when built.
     */
    public RenderType renderType(Identifier texture) { return RenderTypes.entityCutoutNoCull(texture); }
}
