// Stand-in for Minecraft 26.1's GuiMessage.
package net.minecraft.client;

import net.minecraft.client.multiplayer.chat.GuiMessageTag;
import net.minecraft.network.chat.*;

public record GuiMessage(Component content, MessageSignature signature, GuiMessageTag tag) { }
