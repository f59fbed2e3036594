// Stand-in for Minecraft 26.1's BreakingItemParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.item.ItemStack;

public class BreakingItemParticle extends Particle {
    public final ItemStack stack;

    public BreakingItemParticle(ClientLevel level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z);
        this.stack = stack;
    }
}
