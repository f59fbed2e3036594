// Stand-in for Minecraft 26.1's ChatTrustLevel.
package net.minecraft.client.multiplayer.chat;

import net.minecraft.network.chat.PlayerChatMessage;

public enum ChatTrustLevel {
    SECURE;

    /**
     * Gives a tag named after the level; the game gives a secure message no tag at all.
     */
    public GuiMessageTag createTag(PlayerChatMessage message) { return new GuiMessageTag(name()); }
}
