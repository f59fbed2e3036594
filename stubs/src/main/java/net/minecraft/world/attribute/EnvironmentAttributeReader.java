// Stand-in for Minecraft 26.1's environment attribute reader: the level's values, else each default.
package net.minecraft.world.attribute;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;

public class EnvironmentAttributeReader {
    public final Map<EnvironmentAttribute<?>, Object> values = new HashMap<>();

    public <T> T getValue(EnvironmentAttribute<T> attribute, BlockPos pos) { return (T) values.getOrDefault(attribute, attribute.defaultValue()); }
}
