// Stand-in for Minecraft 26.1's MouseHandler.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

public class MouseHandler {
    public void onPress(MouseButtonEvent event) {
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null && ScreenMouseEvents.allowMouseClick(screen).listeners.stream().allMatch(listener -> listener.allowMouseClick(screen, event))) {
            // Fabric API would also fire after-click events, which this stub lacks; release and
            // drag below likewise skip their after events.
            screen.mouseClicked(event, false);
        }
    }

    public void onRelease(MouseButtonEvent event) {
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) {
            ScreenMouseEvents.beforeMouseRelease(screen).listeners.forEach(listener -> listener.beforeMouseRelease(screen, event));
            screen.mouseReleased(event);
        }
    }

    public void onDrag(MouseButtonEvent event, double dragX, double dragY) {
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) {
            ScreenMouseEvents.beforeMouseDrag(screen).listeners.forEach(listener -> listener.beforeMouseDrag(screen, event, dragX, dragY));
            screen.mouseDragged(event, dragX, dragY);
        }
    }
}
