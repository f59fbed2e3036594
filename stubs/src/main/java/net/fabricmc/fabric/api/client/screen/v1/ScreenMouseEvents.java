// Stand-in for Fabric API's ScreenMouseEvents.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

public class ScreenMouseEvents {
    /**
     * Made on demand like the screen events, where Fabric needs an initialised screen.
     */
    public static Event<AllowMouseClick> allowMouseClick(Screen screen) { return ScreenEvents.event(screen, "allow_mouse_click"); }
    public static Event<BeforeMouseRelease> beforeMouseRelease(Screen screen) { return ScreenEvents.event(screen, "before_mouse_release"); }
    public static Event<BeforeMouseDrag> beforeMouseDrag(Screen screen) { return ScreenEvents.event(screen, "before_mouse_drag"); }
    public interface AllowMouseClick {
        boolean allowMouseClick(Screen screen, MouseButtonEvent event);
    }

    public interface BeforeMouseRelease {
        void beforeMouseRelease(Screen screen, MouseButtonEvent event);
    }

    public interface BeforeMouseDrag {
        void beforeMouseDrag(Screen screen, MouseButtonEvent event, double dragX, double dragY);
    }
}
