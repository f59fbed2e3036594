// Stand-in for Minecraft 26.1's PlayerModel.
package net.minecraft.client.model.player;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class PlayerModel extends EntityModel<AvatarRenderState> {
    public PlayerModel(ModelPart root) { super(root); }
}
