// Stand-in for Minecraft 26.1's ChatComponent.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.GuiMessage;
import net.minecraft.client.multiplayer.chat.GuiMessageTag;
import net.minecraft.network.chat.*;

public class ChatComponent {
    /**
     * Never trimmed, whereas the game keeps at most 100 messages.
     */
    public final List<GuiMessage> messages = new ArrayList<>();

    public void addPlayerMessage(Component message, MessageSignature signature, GuiMessageTag tag) { messages.add(new GuiMessage(message, signature, tag)); }
    public void addClientSystemMessage(Component message) { messages.add(new GuiMessage(message, null, new GuiMessageTag("client system"))); }
    public void addMessage(Component message) { messages.add(new GuiMessage(message, null, null)); }
}
