// Stand-in for Minecraft 26.1's CatRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;

public class CatRenderState extends LivingEntityRenderState {
    public Identifier texture;
    public boolean isSitting;
    public DyeColor collarColor;
}
