// Stand-in for Minecraft 26.1's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.EntityType;

public class EntityRenderState {
    public EntityType<?> entityType;
    public boolean isInvisible;
    public int outlineColor;
    public float ageInTicks;

    public boolean appearsGlowing() { return outlineColor != 0; }
}
