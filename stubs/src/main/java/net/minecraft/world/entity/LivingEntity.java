// Stand-in for Minecraft 26.1's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    /**
     * Starts at 1 here, not at the max-health attribute as in Minecraft.
     */
    private float health = 1.0F;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public void setHealth(float health) { this.health = health; }
    public boolean isDeadOrDying() { return health <= 0.0F; }
    public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
    public boolean isBaby() { return false; }

    public void kill() {
        setHealth(0.0F);
        remove(RemovalReason.KILLED);
    }
}
