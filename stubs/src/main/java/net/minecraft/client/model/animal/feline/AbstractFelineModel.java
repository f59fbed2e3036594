// Stand-in for Minecraft 26.1's AbstractFelineModel.
package net.minecraft.client.model.animal.feline;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

public abstract class AbstractFelineModel<S extends EntityRenderState> extends EntityModel<S> {
    protected AbstractFelineModel(ModelPart root) { super(root); }
}
