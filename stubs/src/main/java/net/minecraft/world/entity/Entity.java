// Stand-in for Minecraft 26.1's Entity, with Fabric's data attachments and NBT save/load.
package net.minecraft.world.entity;

import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.nbt.CompoundTag;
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
    protected final RandomSource random = RandomSource.create(id);
    private Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private boolean removed;
    private boolean invisible;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
    }

    public Pose getPose() { return Pose.STANDING; }
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }

    public AABB getBoundingBox() {
        EntityDimensions size = getDimensions(getPose());
        return new AABB(x - size.width() / 2, y, z - size.width() / 2, x + size.width() / 2, y + size.height(), z + size.width() / 2);
    }

    public PlayerTeam getTeam() { return null; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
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

    public CompoundTag saveWithoutId(CompoundTag tag) {
        CompoundTag saved = new CompoundTag();
        attachments.forEach((type, value) -> {
            if (type.persistenceCodec() != null) {
                saved.put(type.identifier().toString(), ((AttachmentType<Object>) type).persistenceCodec().encode(value));
            }
        });
        tag.put("fabric:attachments", saved);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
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
