// Stand-in for Minecraft 26.1's Gui.
package net.minecraft.client.gui;

import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class Gui {
    private final ChatComponent chat = new ChatComponent();
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();
    public Component overlayMessage;

    public ChatComponent getChat() { return chat; }
    public DebugScreenOverlay getDebugOverlay() { return debugOverlay; }

    public void extractRenderState(GuiGraphicsExtractor graphics, float tickDelta) {
        // Only registered elements are drawn; nothing else of the game's HUD exists here.
        for (Map.Entry<Identifier, HudElement> element : List.copyOf(HudElementRegistry.ELEMENTS)) {
            element.getValue().extractRenderState(graphics, tickDelta);
        }
    }
}
