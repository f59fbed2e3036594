/*
 * Client entry point that registers two key mappings under a shared shouldercats controls category
 * and turns their presses into packets at the end of every client tick. The drop key sends the
 * singleton DropShoulderAnimalsPayload. The pickup key sends a PickupShoulderCatPayload carrying
 * the id of the entity under the crosshair. Presses made while there is no player, or when the
 * connection cannot send that payload type, are consumed without sending anything.
 */
package com.zalrario.shouldercats.client;

import com.zalrario.shouldercats.network.DropShoulderAnimalsPayload;
import com.zalrario.shouldercats.network.PickupShoulderCatPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.EntityHitResult;

public final class ShoulderCatsClient implements ClientModInitializer {

    /**
     * Static fields initialize in declaration order, so the category must stay above the two
     * mappings that reference it, or they would receive null.
     */
    private static final KeyMapping.Category SHOULDER_CATS_CATEGORY =
        KeyMapping.Category.register(Identifier.fromNamespaceAndPath("shouldercats", "controls"));

    /**
     * The string is the translation key for the controls screen, and the number is the default key
     * code.
     */
    private static final KeyMapping DROP_SHOULDER_ANIMALS_KEY = KeyMappingHelper.registerKeyMapping(
        new KeyMapping(
            "key.shouldercats.drop_shoulder_animals",
            71,
            SHOULDER_CATS_CATEGORY
        )
    );

    private static final KeyMapping PICKUP_SHOULDER_CAT_KEY = KeyMappingHelper.registerKeyMapping(
        new KeyMapping(
            "key.shouldercats.pickup_shoulder_cat",
            66,
            SHOULDER_CATS_CATEGORY
        )
    );

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop drains every click queued since the last tick, so several presses in
            // one tick each send a packet.
            while (DROP_SHOULDER_ANIMALS_KEY.consumeClick()) {
                if (client.player == null || !ClientPlayNetworking.canSend(DropShoulderAnimalsPayload.TYPE)) {
                    // The click is still consumed, so a press made while unable to send is dropped
                    // rather than replayed later.
                    continue;
                }
                ClientPlayNetworking.send(DropShoulderAnimalsPayload.INSTANCE);
            }

            while (PICKUP_SHOULDER_CAT_KEY.consumeClick()) {
                if (client.player == null || !ClientPlayNetworking.canSend(PickupShoulderCatPayload.TYPE)) {
                    continue;
                }
                // -1 means the crosshair is not on an entity, and then no packet is sent; the
                // client does not check that the target is a cat.
                int targetEntityId = shouldercats$getLookedAtEntityId(client);
                if (targetEntityId != -1) {
                    ClientPlayNetworking.send(new PickupShoulderCatPayload(targetEntityId));
                }
            }
        });
    }

    private static int shouldercats$getLookedAtEntityId(Minecraft client) {
        // Only an entity hit yields an id; block hits and misses fall through to -1.
        if (client.hitResult instanceof EntityHitResult entityHitResult) {
            return entityHitResult.getEntity().getId();
        }
        return -1;
    }
}
