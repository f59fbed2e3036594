// Stand-in for Minecraft 26.1's PlayerChatMessage.
package net.minecraft.network.chat;

public record PlayerChatMessage(Component decoratedContent, MessageSignature signature) { }
