// Stand-in for Minecraft 26.1's BabyCatModel.
package net.minecraft.client.model.animal.feline;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.CatRenderState;

public class BabyCatModel extends AbstractFelineModel<CatRenderState> {
    public BabyCatModel(ModelPart root) { super(root); }
}
