// Stand-in for Minecraft 26.1's Slime.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import org.jetbrains.annotations.Nullable;

public class Slime extends Mob {
    private int size = 1;

    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }
    public int getSize() { return size; }

    public void setSize(int size, boolean resetHealth) {
        this.size = size;
        if (resetHealth) {
            setHealth(size * size);
        }
    }

    public EntityType<? extends Slime> getType() { return (EntityType<? extends Slime>) super.getType(); }
    public EntityDimensions getDimensions(Pose pose) { return super.getDimensions(pose).scale(size); }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData groupData) {
        // Draws 1, 2 or 4 with no difficulty bump, while Minecraft may raise the size one step on
        // harder regional difficulty.
        setSize(1 << level.getRandom().nextInt(3), true);
        return super.finalizeSpawn(level, difficulty, spawnReason, groupData);
    }

    public void remove(RemovalReason reason) {
        if (!level().isClientSide() && size > 1 && isDeadOrDying()) {
            // Each child starts at the parent's position here, while Minecraft spreads split
            // children apart.
            for (int children = 2 + random.nextInt(3); children > 0; children--) {
                convertTo(getType(), new ConversionParams(ConversionType.SPLIT_ON_DEATH, false, false, getTeam()), EntitySpawnReason.TRIGGERED, child -> child.setSize(size / 2, true));
            }
        }
        super.remove(reason);
    }

    public ParticleOptions getParticleType() { return ParticleTypes.ITEM_SLIME; }
    protected void addAdditionalSaveData(CompoundTag tag) { tag.putInt("Size", size - 1); }
    protected void readAdditionalSaveData(CompoundTag tag) { setSize(tag.getInt("Size").orElse(0) + 1, false); }

    public static boolean checkSlimeSpawnRules(EntityType<Slime> type, LevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        if (level.getDifficulty() == Difficulty.PEACEFUL) {
            return false;
        }
        if (EntitySpawnReason.isSpawner(spawnReason)) {
            return true;
        }
        // Minecraft also requires low light for surface spawns, but this checks only the tag, the
        // height and the coin flip.
        if (level.getBiome(pos).is(BiomeTags.ALLOWS_SURFACE_SLIME_SPAWNS) && pos.getY() > 50 && pos.getY() < 70 && random.nextFloat() < 0.5F) {
            return true;
        }
        ChunkPos chunk = ChunkPos.containing(pos);
        return level instanceof WorldGenLevel world && pos.getY() < 40 && random.nextInt(10) == 0
            && WorldgenRandom.seedSlimeChunk(chunk.x(), chunk.z(), world.getSeed(), 987234911L).nextInt(10) == 0;
    }
}
