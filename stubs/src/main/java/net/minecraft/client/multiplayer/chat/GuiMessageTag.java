// Stand-in for Minecraft 26.1's GuiMessageTag.
package net.minecraft.client.multiplayer.chat;

public record GuiMessageTag(String logTag) { }
