/*
 * Defines the custom payload that carries one entity id for a shoulder pickup request, together
 * with its type id and codec.
 */
package com.zalrario.shouldercats.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Asks the server to put the cat with this entity id on the sending player's shoulder.
 */
public record PickupShoulderCatPayload(int entityId) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<PickupShoulderCatPayload> TYPE =
        new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("shouldercats", "pickup_shoulder_cat"));
    /**
     * Writes the id as a fixed four-byte int and rebuilds the record through its constructor; only
     * the id crosses the wire, so the receiver has to find the entity itself.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PickupShoulderCatPayload> CODEC =
        StreamCodec.composite(ByteBufCodecs.INT, PickupShoulderCatPayload::entityId, PickupShoulderCatPayload::new);

    @Override
    public Type<PickupShoulderCatPayload> type() {
        return TYPE;
    }
}
