// Stand-in for Minecraft 26.1's LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Declares only a few of the game's LevelAccessor methods.
 */
public interface LevelAccessor {
    Difficulty getDifficulty();

    BlockState getBlockState(BlockPos pos);

    Holder<Biome> getBiome(BlockPos pos);

    DimensionType dimensionType();

    EnvironmentAttributes environmentAttributes();

    RandomSource getRandom();
}
