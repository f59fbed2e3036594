/*
 * Both codecs rebuild instances through the (color, scale) constructor: one as named map fields
 * and one as a binary stream. A new field therefore has to be added to the constructor and to each
 * codec in the same order. Every instance reports ModSetup.SLIME_PARTICLE as its type, and
 * getColor unpacks the stored int.
 */
package renmevia.coloredslimes;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ScalableParticleOptionsBase;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ARGB;
import net.minecraft.util.ExtraCodecs;

import org.joml.Vector3f;

/*
 * Particle options carrying an RGB color and a scale for the colored slime particle.
 */
public class ColoredParticleOptions extends ScalableParticleOptionsBase {
	/**
	 * 16711680 is 0xFF0000 in RGB24, that is red 255, green 0 and blue 0; REDSTONE pairs it with
	 * scale 1.
	 */
	public static final int REDSTONE_PARTICLE_COLOR = 16711680;
    public static final ColoredParticleOptions REDSTONE = new ColoredParticleOptions(REDSTONE_PARTICLE_COLOR, 1.0F);
    /**
     * The strings "color" and "scale" are the keys in the serialized form, so renaming either
     * changes what this codec reads.
     */
    public static final MapCodec<ColoredParticleOptions> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            ExtraCodecs.RGB_COLOR_CODEC.fieldOf("color").forGetter(options -> options.color),
            SCALE.fieldOf("scale").forGetter(ScalableParticleOptionsBase::getScale)
        )
        .apply(instance, ColoredParticleOptions::new));
    /**
     * Writes the color as a raw int, then the scale as a float, and decodes in that same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ColoredParticleOptions> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.INT, options -> options.color, ByteBufCodecs.FLOAT, ScalableParticleOptionsBase::getScale, ColoredParticleOptions::new
    );
    private final int color;

	public ColoredParticleOptions(int color, float scale) {
        super(scale);
        this.color = color;
    }

	@Override
	public ParticleType<ColoredParticleOptions> getType() {
		// The particle that will be rendered in the slimeball block breaking particle.
		return ModSetup.SLIME_PARTICLE;
	}

	/**
	 * Unpacks the stored 24-bit int into a three-component float vector, one component per
	 * channel.
	 */
	public Vector3f getColor() {
		return ARGB.vector3fFromRGB24(this.color);
	}
	
}
