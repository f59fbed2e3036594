// Stand-in for Minecraft 26.1's Mob; the stand-in has no AI and never despawns mobs.
package net.minecraft.world.entity;

import java.util.function.Consumer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.*;
import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public void setNoAi(boolean noAi) { }
    public void setPersistenceRequired() { }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData groupData) {
        return groupData;
    }

    /**
     * Copies only position and yaw to the new mob, while Minecraft's conversion also carries over
     * other state such as the custom name.
     */
    public <T extends Mob> T convertTo(EntityType<T> type, ConversionParams params, EntitySpawnReason spawnReason, Consumer<T> afterConversion) {
        T mob = type.create(level(), spawnReason);
        mob.snapTo(getX(), getY(), getZ(), getYRot(), 0.0F);
        afterConversion.accept(mob);
        level().addFreshEntity(mob);
        if (params.type() == ConversionType.SINGLE) {
            discard();
        }
        return mob;
    }
}
