/*
 * SlimeProvider builds one particle per spawn request. The parent sets it up as a slime ball item
 * particle, and the constructor then replaces its colour with the RGB from the options.
 */
package renmevia.coloredslimes;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.BreakingItemParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Vector3f;

/**
 * A slime ball breaking particle tinted with the colour of its ColoredParticleOptions.
 */
public class ColoredBreakingItemParticle extends BreakingItemParticle {

	public ColoredBreakingItemParticle(ClientLevel level, double x, double y, double z, ColoredParticleOptions options) {
		super(level, x, y, z, new ItemStack(Items.SLIME_BALL));
		Vector3f color = options.getColor();
		// The vector's channels are floats from 0 to 1, so red options give 1, 0, 0.
		this.setColor(color.x(), color.y(), color.z());
	}

	public static class SlimeProvider implements ParticleProvider<ColoredParticleOptions> {
		@Override
		public Particle createParticle(ColoredParticleOptions options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, RandomSource random) {
			// The speeds and the random source are not used.
			return new ColoredBreakingItemParticle(level, x, y, z, options);
		}
	}
}
