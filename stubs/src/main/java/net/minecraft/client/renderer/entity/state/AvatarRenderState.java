// Stand-in for Minecraft 26.1's AvatarRenderState: a player's render state.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends LivingEntityRenderState {
    public int id;
    public boolean isCrouching;
}
