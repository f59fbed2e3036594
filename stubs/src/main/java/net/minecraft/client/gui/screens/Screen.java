// Stand-in for Minecraft 26.1's Screen: records the mouse input it receives.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final Map<String, Event<?>> fabricEvents = new HashMap<>();
    public final List<String> received = new ArrayList<>();
    protected final Component title;
    public int width;
    public int height;

    protected Screen(Component title) { this.title = title; }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta) {
        ScreenEvents.beforeExtract(this).listeners.forEach(listener -> listener.beforeExtract(this, graphics, mouseX, mouseY, tickDelta));
        graphics.drawString(null, title.getString(), width / 2, 10, -1);
    }

    /**
     * Always returns true because ArrayList.add does; the game's Screen reports whether a child
     * handled the event.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return received.add("click " + event.x() + "," + event.y()); }
    public boolean mouseReleased(MouseButtonEvent event) { return received.add("release " + event.x() + "," + event.y()); }
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) { return received.add("drag " + event.x() + "," + event.y()); }
}
