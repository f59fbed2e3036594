/*
 * Exercises shoulder cats end to end inside one level. Each test spawns tamed cats near a player,
 * presses the pickup or drop key, ticks the client and the level, and then checks entities,
 * overlay messages, stored tags, synched snapshots, render submissions and sounds. The constructor
 * registers the player as the client player, so every press acts for that player unless a test
 * switches to another one.
 */
package com.zalrario.shouldercats;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zalrario.shouldercats.client.ShoulderCatLayer;
import com.zalrario.shouldercats.network.*;
import com.zalrario.shouldercats.shoulder.*;
import com.zalrario.shouldercats.test.*;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.*;
import net.minecraft.client.model.animal.feline.*;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.EntityHitResult;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ShoulderCatsTest {
    private final ServerLevel level = new ServerLevel(1L);
    private final ServerPlayer player = new ServerPlayer(level);
    private final CatShoulderDataHolder holder = (CatShoulderDataHolder) player;
    private final ShoulderCatStorageAccess storage = (ShoulderCatStorageAccess) player;

    ShoulderCatsTest() {
        level.addFreshEntity(player);
        Minecraft.getInstance().player = player;
    }

    private Cat cat(String name, boolean baby) {
        Cat cat = EntityType.CAT.create(level, EntitySpawnReason.NATURAL);
        cat.tame(Minecraft.getInstance().player);
        // A negative age makes the cat a baby; zero makes it an adult.
        cat.setAge(baby ? -24000 : 0);
        if (name != null) {
            cat.setCustomName(Component.literal(name));
        }
        // Every cat starts at x 2, close enough to be picked up, unlike the far cat moved to x 7.
        cat.setPos(2.0D, 0.0D, 0.0D);
        level.addFreshEntity(cat);
        return cat;
    }

    private void press(int key, Cat target) {
        // Aims at the target, or at nothing when it is null, then ticks so the click is handled
        // within this same call.
        Minecraft.getInstance().hitResult = target == null ? null : new EntityHitResult(target);
        KeyMapping.click(key);
        Minecraft.getInstance().tick();
    }

    @Test
    void startRegistersPayloadsKeysTickAndLayer() {
        assertTrue(ClientPlayNetworking.canSend(DropShoulderAnimalsPayload.TYPE) && ClientPlayNetworking.canSend(PickupShoulderCatPayload.TYPE));
        KeyMapping drop = KeyMapping.ALL.get("key.shouldercats.drop_shoulder_animals");
        // Expects drop bound to key code 71 and pickup to 66, both in the shouldercats:controls
        // category, which is why press(66) means pickup and press(71) means drop below.
        assertEquals("71 66 shouldercats:controls", drop.key + " " + KeyMapping.ALL.get("key.shouldercats.pickup_shoulder_cat").key + " " + drop.getCategory().id());
        assertFalse(ClientTickEvents.END_CLIENT_TICK.listeners.isEmpty());
        assertInstanceOf(ShoulderCatLayer.class, ((LivingEntityRenderer<?, ?, ?>) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(player)).layers.get(0));
    }

    @Test
    void pickupFillsLeftThenRightAndNamesTheCats() {
        Cat felix = cat("Felix", false);
        // Pickup removes the cat entity from the world, and the overlay names what is carried.
        press(66, felix);
        assertTrue(felix.isRemoved());
        assertEquals("Press G to drop Felix", player.overlayMessage.getString());
        // The second cat goes on the other shoulder, so the message lists both names in pickup
        // order.
        press(66, cat("Bob", true));
        assertEquals("Press G to drop Felix and Bob", player.overlayMessage.getString());

        // A fresh player carrying two unnamed cats sees the generic wording instead of names.
        ServerPlayer other = new ServerPlayer(level);
        level.addFreshEntity(other);
        Minecraft.getInstance().player = other;
        press(66, cat(null, false));
        press(66, cat(null, false));
        assertEquals("Press G to drop The Cats", other.overlayMessage.getString());
    }

    @Test
    void pickupRefusesWhatItMustNot() {
        Cat untamed = EntityType.CAT.spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        Cat others = cat("Other", false);
        others.tame(new ServerPlayer(level));
        Cat sitting = cat("Sitting", false);
        sitting.setOrderedToSit(true);
        Cat leashed = cat("Leashed", false);
        leashed.leashHolder = player;
        Cat far = cat("Far", false);
        far.setPos(7.0D, 0.0D, 0.0D);
        // Each of these must be refused: untamed, tamed by another player, sitting, leashed, or
        // seven blocks away.
        for (Cat cat : List.of(untamed, others, sitting, leashed, far)) {
            press(66, cat);
            assertFalse(cat.isRemoved(), cat.getName().getString());
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SLIME_BALL));
        press(66, cat("Full hand", false));
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        press(66, null);
        // Neither the slime ball in hand nor the empty hit result put anything on the left
        // shoulder.
        assertFalse(holder.shouldercats$hasLeftCat());
        press(66, cat("A", false));
        press(66, cat("B", false));
        Cat third = cat("C", false);
        // With both shoulders taken, a third cat stays in the world.
        press(66, third);
        assertFalse(third.isRemoved());
    }

    private List<SubmitNodeCollector.Submit> render() {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        Minecraft.getInstance().getEntityRenderDispatcher().submit(player, 1.0F, new PoseStack(), collector);
        return collector.submits;
    }

    @Test
    void carriedCatsAreDrawnOnTheirShoulders() {
        // With no cat there are no submissions; one carried adult gives a body model followed by a
        // collar layer.
        assertTrue(render().isEmpty());
        press(66, cat("Felix", false));
        List<SubmitNodeCollector.Submit> submits = render();
        assertEquals(2, submits.size());
        assertInstanceOf(AdultCatModel.class, submits.get(0).model());
        assertEquals("minecraft:textures/entity/cat/tabby.png minecraft:textures/entity/cat/cat_collar.png", submits.get(0).renderType().texture() + " " + submits.get(1).renderType().texture());
        // The left adult sits at x 0.41, y -1.32, z 0.18, turned 14 degrees about y, and its
        // collar uses the red tint.
        assertEquals(new Vector3f(0.41F, -1.32F, 0.18F), submits.get(0).pose().getTranslation(new Vector3f()));
        assertEquals(Math.toRadians(14.0D), submits.get(0).pose().getEulerAnglesXYZ(new Vector3f()).y, 1.0E-5D);
        assertEquals(DyeColor.RED.getTextureDiffuseColor(), submits.get(1).tint());

        press(66, cat("Bob", true));
        player.setShiftKeyDown(true);
        submits = render();
        // After a baby goes on the right and the player sneaks, submission 2 is the right cat's
        // baby model, mirrored to x -0.41 at y -1.08.
        assertInstanceOf(BabyCatModel.class, submits.get(2).model());
        assertEquals(new Vector3f(-0.41F, -1.08F, 0.18F), submits.get(2).pose().getTranslation(new Vector3f()));
    }

    @Test
    void riddenCatsPurrOrMeowEvery80To299Ticks() {
        for (int tick = 0; tick < 400; tick++) {
            level.tick();
        }
        assertTrue(level.sounds.isEmpty());
        press(66, cat("Felix", false));
        int last = 0;
        for (int tick = 1; tick <= 3000; tick++) {
            level.tick();
            if (!level.sounds.isEmpty()) {
                // Each gap since the previous sound must be 80 to 300 ticks, and a ridden cat
                // never hisses on its own.
                assertTrue(tick - last >= 80 && tick - last <= 300, "interval " + (tick - last));
                assertTrue(level.sounds.remove(0) != SoundEvents.CAT_HISS);
                last = tick;
            }
        }
        // A last sound after tick 2700, with gaps of at most 300 ticks, shows the sounds keep
        // coming until the end of the run.
        assertTrue(last > 2700);
        ShoulderCatSounds.playHiss(player);
        assertEquals(List.of(SoundEvents.CAT_HISS), level.sounds);
    }

    @Test
    void everyTickMirrorsTheStoredTagsIntoTheSnapshot() {
        press(66, cat("Felix", true));
        CompoundTag stored = storage.shouldercats$getStoredLeftCat();
        // The stored tag is edited in place; the next level tick copies it into the synched
        // snapshot and normalizes the texture path.
        stored.putString("ShoulderCatsTexture", "minecraft:entity/cat/black");
        stored.putString("ShoulderCatsName", "Tom");
        level.tick();
        assertEquals("minecraft:textures/entity/cat/black.png", holder.shouldercats$getLeftTexturePath());
        // The collar id stays 14, and the age and the new name also come from the stored tag.
        assertEquals(List.of(14, true, "Tom"), List.of(holder.shouldercats$getLeftCollarColorId(), holder.shouldercats$isLeftBaby(), holder.shouldercats$getLeftName()));
        // Changing the stored id to a non-cat entity clears the left snapshot on the next tick.
        stored.putString("id", "minecraft:parrot");
        level.tick();
        assertFalse(holder.shouldercats$hasLeftCat());
    }

    @Test
    void dropPutsTheCatsBackAsTheVisualTestHelpersCheckThem() {
        String ids = ShoulderCatsVisualTestServer.spawnTestCats(player);
        assertTrue(ids.matches("Felix=\\d+,Bob=\\d+"));
        // The helper returns name=entityId pairs; the id after '=' is parsed and that cat is
        // picked up.
        for (String id : ids.split(",")) {
            press(66, (Cat) level.getEntity(Integer.parseInt(id.substring(id.indexOf('=') + 1))));
        }
        ShoulderCatsVisualTestServer.validateShoulders(holder);
        ShoulderCatsVisualTestServer.forceOneBlockFall(player);
        assertEquals(1.25D, player.getY());
        // Dropping empties both stored tags and puts the tamed, owned cats back with red collars
        // and with their names and ages intact.
        press(71, null);
        assertTrue(storage.shouldercats$getStoredLeftCat().isEmpty() && storage.shouldercats$getStoredRightCat().isEmpty());
        assertTrue(ShoulderCatsVisualTestServer.validateDroppedCats(player));
        level.getEntitiesOfClass(Cat.class, player.getBoundingBox().inflate(2.0D)).forEach(cat -> assertEquals(DyeColor.RED, cat.getCollarColor()));
        assertEquals("Felix/tame=true/owned=true/baby=false;Bob/tame=true/owned=true/baby=true", ShoulderCatsVisualTestServer.describeNearbyCats(player));
        // Starting the aura test adds a creeper and a phantom, two entities of those types in all.
        ShoulderCatsVisualTestServer.beginProtectionAuraTest(player);
        assertEquals(2, level.entities.stream().filter(entity -> entity.getType() == EntityType.CREEPER || entity.getType() == EntityType.PHANTOM).count());
    }
}
