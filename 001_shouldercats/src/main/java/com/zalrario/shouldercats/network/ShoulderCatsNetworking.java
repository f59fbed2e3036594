/*
 * Registers the two client-to-server payload types with their codecs, then installs one server
 * receiver for each. A drop payload calls the sending player's drop hook through
 * ShoulderDropAccess. A pickup payload passes the player and the payload's entity id to
 * ShoulderCatHelper.tryPickupEntityById, which does all the range and ownership checks.
 */
package com.zalrario.shouldercats.network;

import com.zalrario.shouldercats.shoulder.ShoulderCatHelper;
import com.zalrario.shouldercats.shoulder.ShoulderDropAccess;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public final class ShoulderCatsNetworking {
    private ShoulderCatsNetworking() {
    }

    public static void init() {
        PayloadTypeRegistry.serverboundPlay().register(DropShoulderAnimalsPayload.TYPE, DropShoulderAnimalsPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(PickupShoulderCatPayload.TYPE, PickupShoulderCatPayload.CODEC);
        // The cast assumes every server player implements ShoulderDropAccess, and the payload's
        // contents are not read.
        ServerPlayNetworking.registerGlobalReceiver(DropShoulderAnimalsPayload.TYPE, (payload, context) -> ((ShoulderDropAccess) context.player()).shouldercats$dropShoulderAnimalsNow());
        ServerPlayNetworking.registerGlobalReceiver(PickupShoulderCatPayload.TYPE, (payload, context) -> ShoulderCatHelper.tryPickupEntityById(context.player(), payload.entityId()));
    }
}
