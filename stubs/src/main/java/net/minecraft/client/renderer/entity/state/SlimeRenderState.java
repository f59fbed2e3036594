// Stand-in for Minecraft 26.1's SlimeRenderState.
package net.minecraft.client.renderer.entity.state;

public class SlimeRenderState extends LivingEntityRenderState {
    public float size;
}
