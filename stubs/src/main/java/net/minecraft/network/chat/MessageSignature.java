// Stand-in for Minecraft 26.1's MessageSignature.
package net.minecraft.network.chat;

public record MessageSignature(byte[] bytes) { }
