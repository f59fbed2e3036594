// Stand-in for Minecraft 26.1's ParticleEngine.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.*;
import net.minecraft.world.item.*;

public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public ParticleEngine() {
        providers.put(ParticleTypes.ITEM_SLIME, (ParticleProvider<?>) (options, level, x, y, z, xSpeed, ySpeed, zSpeed, random) -> new BreakingItemParticle(level, x, y, z, new ItemStack(Items.SLIME_BALL)));
    }

    public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Minecraft minecraft = Minecraft.getInstance();
        // Only ITEM_SLIME has a provider, and a type with no provider throws here, where the
        // game's engine returns null and adds nothing.
        Particle particle = ((ParticleProvider<T>) providers.get(options.getType())).createParticle(options, minecraft.level, x, y, z, xSpeed, ySpeed, zSpeed, minecraft.level.getRandom());
        particles.add(particle);
        return particle;
    }
}
