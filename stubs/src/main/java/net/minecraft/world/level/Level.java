// Stand-in for Minecraft 26.1's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public final List<Entity> entities;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final EnvironmentAttributes environmentAttributes = new EnvironmentAttributes();
    /**
     * The random source has a fixed seed, so every stub level yields the same sequence, unlike the
     * game's per-level randomness.
     */
    private final RandomSource random = RandomSource.create(42L);
    private final boolean isClientSide;
    public Difficulty difficulty = Difficulty.NORMAL;
    public Holder<Biome> biome = new Holder<>(new Biome(), null, Set.of());
    public DimensionType dimensionType = new DimensionType(false);
    public int skyDarken;
    public final List<SoundEvent> sounds = new ArrayList<>();

    protected Level(List<Entity> entities, boolean isClientSide) {
        this.entities = entities;
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() { return isClientSide; }
    public Difficulty getDifficulty() { return difficulty; }
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(difficulty); }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }
    public DimensionType dimensionType() { return dimensionType; }
    public EnvironmentAttributes environmentAttributes() { return environmentAttributes; }
    public RandomSource getRandom() { return random; }
    public int getSkyDarken() { return skyDarken; }

    /**
     * Always returns true and only stores the state before calling the empty sendBlockUpdated; the
     * game's setBlock also updates neighbours and lighting, and returns false when the state is
     * unchanged.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        blocks.put(pos, state);
        sendBlockUpdated(pos, old, state, flags);
        return true;
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public Entity getEntity(int id) { return entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(area) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) { return getEntitiesOfClass(type, area, entity -> true); }
}
