// Stand-in for Fabric API's ClientPlayNetworking: a payload goes through its codec to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ClientPlayNetworking {
    public static boolean canSend(CustomPacketPayload.Type<?> type) {
        return PayloadTypeRegistry.serverboundPlay().codecs.containsKey(type) && ServerPlayNetworking.RECEIVERS.containsKey(type);
    }

    /**
     * Fabric API sends a packet to the server; here the payload is encoded, decoded and handed
     * straight to the registered server receiver.
     */
    public static void send(CustomPacketPayload payload) {
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) PayloadTypeRegistry.serverboundPlay().codecs.get(payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        ServerPlayNetworking.PlayPayloadHandler<CustomPacketPayload> receiver = (ServerPlayNetworking.PlayPayloadHandler<CustomPacketPayload>) ServerPlayNetworking.RECEIVERS.get(payload.type());
        receiver.receive(codec.decode(buffer), new ServerPlayNetworking.Context((ServerPlayer) Minecraft.getInstance().player));
    }
}
