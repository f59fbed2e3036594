// Stand-in for Minecraft 26.1's SlimeRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.slime.SlimeModel;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.world.entity.monster.Slime;

public class SlimeRenderer extends MobRenderer<Slime, SlimeRenderState, SlimeModel> {
    public SlimeRenderer(EntityRendererProvider.Context context) {
        super(context, new SlimeModel(context.bakeLayer(ModelLayers.SLIME)), 0.25F);
        addLayer(new SlimeOuterLayer(this, context.getModelSet()));
    }

    public SlimeRenderState createRenderState() { return new SlimeRenderState(); }

    public void extractRenderState(Slime slime, SlimeRenderState state, float partialTick) {
        super.extractRenderState(slime, state, partialTick);
        // Copies only the size; the game's renderer also interpolates the squish value.
        state.size = slime.getSize();
    }
}
