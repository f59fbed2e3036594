// Stand-in for Minecraft 26.1's LivingEntityRenderState.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float bodyRot, yRot, xRot, walkAnimationPos, walkAnimationSpeed, ageScale = 1.0F, scale = 1.0F;
    public boolean isBaby;
}
