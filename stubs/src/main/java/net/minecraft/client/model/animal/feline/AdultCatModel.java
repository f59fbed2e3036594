// Stand-in for Minecraft 26.1's AdultCatModel.
package net.minecraft.client.model.animal.feline;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.CatRenderState;

public class AdultCatModel extends AbstractFelineModel<CatRenderState> {
    public AdultCatModel(ModelPart root) { super(root); }
}
