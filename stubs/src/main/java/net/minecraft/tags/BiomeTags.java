// Stand-in for Minecraft 26.1's BiomeTags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    public static final TagKey<Biome> ALLOWS_SURFACE_SLIME_SPAWNS = new TagKey<>(Identifier.withDefaultNamespace("allows_surface_slime_spawns"));
}
