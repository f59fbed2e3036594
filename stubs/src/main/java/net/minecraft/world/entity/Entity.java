// Stand-in for Minecraft 26.1's Entity, with Fabric's data attachments and NBT save/load; no movement or damage is simulated.
package net.minecraft.world.entity;

import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.PlayerTeam;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private final int id = ++nextId;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    protected final SynchedEntityData entityData;
    /**
     * Seeded with the entity id, so runs repeat, while Minecraft's entity random is unseeded.
     */
    protected final RandomSource random = RandomSource.create(id);
    private UUID uuid = UUID.randomUUID();
    private Level level;
    private double x, y, z;
    private float yRot;
    private boolean removed, invisible;
    private Component customName;
    public Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    public SynchedEntityData getEntityData() { return entityData; }

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
    }

    public void setDeltaMovement(double dx, double dy, double dz) { }

    public double distanceToSqr(Entity other) { return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z); }
    /**
     * Always STANDING here, while Minecraft reads the pose from synched data.
     */
    public Pose getPose() { return Pose.STANDING; }
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }

    public AABB getBoundingBox() {
        EntityDimensions size = getDimensions(getPose());
        return new AABB(x - size.width() / 2, y, z - size.width() / 2, x + size.width() / 2, y + size.height(), z + size.width() / 2);
    }

    public void tick() { }
    /**
     * Always null here, unlike Minecraft, which looks up the scoreboard team.
     */
    public PlayerTeam getTeam() { return null; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public void setInvulnerable(boolean invulnerable) { }
    public boolean isPassenger() { return vehicle != null; }
    public boolean isVehicle() { return level.entities.stream().anyMatch(entity -> entity.vehicle == this); }
    public boolean hasCustomName() { return customName != null; }
    public void setCustomName(Component name) { customName = name; }
    /**
     * Without a custom name this gives the type's path as literal text, not Minecraft's translated
     * type name.
     */
    public Component getName() { return hasCustomName() ? customName : Component.literal(EntityType.getKey(type).path()); }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }

    public void remove(RemovalReason reason) {
        removed = true;
        level.entities.remove(this);
    }

    public void discard() { remove(RemovalReason.DISCARDED); }
    public boolean hasAttached(AttachmentType<?> type) { return attachments.containsKey(type); }
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }
    public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }

    /**
     * Writes only UUID, name and attachments, not position as Minecraft does, and it writes every
     * attachment, where Fabric writes only persistent ones.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.store("UUID", UUIDUtil.CODEC, uuid);
        if (customName != null) {
            tag.store("CustomName", ComponentSerialization.CODEC, customName);
        }
        CompoundTag saved = new CompoundTag();
        attachments.forEach((type, value) -> saved.put(type.identifier().toString(), ((AttachmentType<Object>) type).persistenceCodec().encode(value)));
        tag.put("fabric:attachments", saved);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        tag.read("UUID", UUIDUtil.CODEC).ifPresent(uuid -> this.uuid = uuid);
        customName = tag.read("CustomName", ComponentSerialization.CODEC).orElse(null);
        // Each key is looked up with no check that a type is registered, whereas Fabric skips
        // unknown ids.
        tag.getCompound("fabric:attachments").ifPresent(saved -> saved.keySet().forEach(key -> {
            AttachmentType<Object> type = (AttachmentType<Object>) AttachmentRegistry.TYPES.get(Identifier.parse(key));
            attachments.put(type, type.persistenceCodec().decode(saved.get(key)));
        }));
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) { }
    protected void readAdditionalSaveData(CompoundTag tag) { }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
