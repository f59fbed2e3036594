// Stand-in for Minecraft 26.1's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private boolean crouching;

    protected Player(Level level) { super(EntityType.PLAYER, level); }
    protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    /**
     * Reads the shift-key flag directly, while Minecraft derives crouching from the crouching
     * pose.
     */
    public boolean isCrouching() { return crouching; }
    public void setShiftKeyDown(boolean crouching) { this.crouching = crouching; }
}
