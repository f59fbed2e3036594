// Stand-in for Minecraft 26.1's EntityType.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private static final Map<String, EntityType<?>> BY_ID = new HashMap<>();
    public static final EntityType<Slime> SLIME = new EntityType<>("slime", Slime::new, 0.52F, 0.52F);
    public static final EntityType<MagmaCube> MAGMA_CUBE = new EntityType<>("magma_cube", MagmaCube::new, 0.52F, 0.52F);
    public static final EntityType<Cat> CAT = new EntityType<>("cat", Cat::new, 0.6F, 0.7F);
    /**
     * The factory is null, so create throws for players here, while Minecraft's player type
     * creates nothing and returns null.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null, 0.6F, 1.8F);
    /**
     * Creepers and phantoms are plain mobs here, with no behaviour of their own.
     */
    public static final EntityType<Mob> CREEPER = new EntityType<>("creeper", (type, level) -> new Mob(type, level) { }, 0.6F, 1.7F);
    public static final EntityType<Mob> PHANTOM = new EntityType<>("phantom", (type, level) -> new Mob(type, level) { }, 0.9F, 0.5F);
    private final Identifier id;
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final EntityDimensions dimensions;

    private EntityType(String id, BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.id = Identifier.withDefaultNamespace(id);
        this.factory = factory;
        this.dimensions = new EntityDimensions(width, height);
        BY_ID.put(this.id.toString(), this);
    }

    public static Identifier getKey(EntityType<?> type) { return type.id; }
    public static Optional<EntityType<?>> byString(String id) { return Optional.ofNullable(BY_ID.get(id)); }
    public EntityDimensions getDimensions() { return dimensions; }
    public T create(Level level, EntitySpawnReason reason) { return factory.apply(this, level); }

    public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T entity = create(level, reason);
        // Yaw is fixed at 0 here, while Minecraft gives spawned mobs a random yaw.
        entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), reason, null);
        }
        level.addFreshEntity(entity);
        return entity;
    }
}
