// Stand-in for Minecraft 26.1's RegistryFriendlyByteBuf.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
