// Stand-in for Minecraft 26.1's Cat.
package net.minecraft.world.entity.animal.feline;

import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

/**
 * Extends Mob here, while Minecraft's cat is a tamable animal, and owner, sitting, age and leash
 * are plain fields rather than synched data.
 */
public class Cat extends Mob {
    private UUID owner;
    private boolean orderedToSit;
    private int age;
    private DyeColor collarColor = DyeColor.RED;
    private Holder<CatVariant> variant = variant(Identifier.withDefaultNamespace("tabby"));
    public Entity leashHolder;

    public Cat(EntityType<? extends Cat> type, Level level) { super(type, level); }
    private static Holder<CatVariant> variant(Identifier id) { return BuiltInRegistries.CAT_VARIANT.wrapAsHolder(BuiltInRegistries.CAT_VARIANT.getValue(id)); }
    public void tame(Player player) { owner = player.getUUID(); }
    public boolean isTame() { return owner != null; }
    public boolean isOwnedBy(LivingEntity entity) { return entity.getUUID().equals(owner); }
    public boolean isOrderedToSit() { return orderedToSit; }
    public void setOrderedToSit(boolean orderedToSit) { this.orderedToSit = orderedToSit; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public boolean isBaby() { return age < 0; }
    public DyeColor getCollarColor() { return collarColor; }
    public Holder<CatVariant> getVariant() { return variant; }
    public void setVariant(Holder<CatVariant> variant) { this.variant = variant; }
    public boolean isLeashed() { return leashHolder != null; }

    protected void addAdditionalSaveData(CompoundTag tag) {
        if (owner != null) {
            tag.store("Owner", UUIDUtil.CODEC, owner);
        }
        tag.putBoolean("Sitting", orderedToSit);
        tag.putInt("Age", age);
        tag.store("CollarColor", DyeColor.LEGACY_ID_CODEC, collarColor);
        tag.store("variant", Identifier.CODEC, variant.key().identifier());
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
        owner = tag.read("Owner", UUIDUtil.CODEC).orElse(null);
        orderedToSit = tag.getBoolean("Sitting").orElse(false);
        age = tag.getInt("Age").orElse(0);
        collarColor = tag.read("CollarColor", DyeColor.LEGACY_ID_CODEC).orElse(DyeColor.RED);
        variant = variant(tag.read("variant", Identifier.CODEC).orElse(variant.key().identifier()));
    }
}
