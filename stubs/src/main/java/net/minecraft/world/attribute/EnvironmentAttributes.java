// Stand-in for Minecraft 26.1's EnvironmentAttributes, and a level's reader of them.
package net.minecraft.world.attribute;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;

public class EnvironmentAttributes {
    public static final Attribute<Float> SURFACE_SLIME_SPAWN_CHANCE = new Attribute<>(0.0F);
    public final Map<Attribute<?>, Object> values = new HashMap<>();

    public <T> T getValue(Attribute<T> attribute, BlockPos pos) { return (T) values.getOrDefault(attribute, attribute.defaultValue()); }
    public record Attribute<T>(T defaultValue) { }
}
