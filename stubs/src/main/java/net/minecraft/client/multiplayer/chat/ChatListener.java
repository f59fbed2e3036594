// Stand-in for Minecraft 26.1's ChatListener: incoming chat passes Fabric's ALLOW events.
package net.minecraft.client.multiplayer.chat;

import java.time.Instant;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.*;

public class ChatListener {
    public void handlePlayerChatMessage(Component message, PlayerChatMessage signedMessage) {
        // Listeners get null for the sender and the chat type parameters, which the game fills in.
        if (ClientReceiveMessageEvents.ALLOW_CHAT.listeners.stream().allMatch(listener -> listener.allowReceiveChatMessage(message, signedMessage, null, null, Instant.now()))) {
            if (signedMessage == null) {
                Minecraft.getInstance().gui.getChat().addMessage(message);
            } else {
                Minecraft.getInstance().gui.getChat().addPlayerMessage(message, signedMessage.signature(), ChatTrustLevel.SECURE.createTag(signedMessage));
            }
        }
    }

    public void handleSystemMessage(Component message, boolean overlay) {
        if (!ClientReceiveMessageEvents.ALLOW_GAME.listeners.stream().allMatch(listener -> listener.allowReceiveGameMessage(message, overlay))) {
            return;
        }
        if (overlay) {
            Minecraft.getInstance().gui.overlayMessage = message;
        } else {
            Minecraft.getInstance().gui.getChat().addMessage(message);
        }
    }
}
