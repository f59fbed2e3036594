// Stand-in for Minecraft 26.1's AvatarRenderer.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.player.Player;

public class AvatarRenderer extends LivingEntityRenderer<Player, AvatarRenderState, PlayerModel> {
    public AvatarRenderer(EntityRendererProvider.Context context) { super(context, new PlayerModel(context.bakeLayer(ModelLayers.PLAYER)), 0.5F); }
    public AvatarRenderState createRenderState() { return new AvatarRenderState(); }

    public void extractRenderState(Player player, AvatarRenderState state, float partialTick) {
        // Copies only the id and the crouching flag on top of the base fields; the game also fills
        // in skin, name and pose data.
        super.extractRenderState(player, state, partialTick);
        state.id = player.getId();
        state.isCrouching = player.isCrouching();
    }
}
