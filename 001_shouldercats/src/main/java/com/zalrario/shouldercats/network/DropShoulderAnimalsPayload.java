/*
 * Defines the empty custom payload that asks the server to drop the sender's shoulder animals,
 * together with its type id and codec.
 */
package com.zalrario.shouldercats.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Asks the server to drop every cat the sending player carries. It holds no data.
 */
public record DropShoulderAnimalsPayload() implements CustomPacketPayload {
    public static final DropShoulderAnimalsPayload INSTANCE = new DropShoulderAnimalsPayload();
    public static final CustomPacketPayload.Type<DropShoulderAnimalsPayload> TYPE =
        new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("shouldercats", "drop_shoulder_animals"));
    /**
     * The unit codec writes no bytes and decodes every packet to INSTANCE, so one shared object
     * serves every send.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DropShoulderAnimalsPayload> CODEC = StreamCodec.unit(INSTANCE);

    @Override
    public Type<DropShoulderAnimalsPayload> type() {
        return TYPE;
    }
}
