// Stand-in for Fabric API's ScreenEvents.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public class ScreenEvents {
    public static final Event<BeforeInit> BEFORE_INIT = new Event<>();
    public static final Event<AfterInit> AFTER_INIT = new Event<>();

    public static Event<BeforeExtract> beforeExtract(Screen screen) { return event(screen, "before_extract"); }
    public static Event<Remove> remove(Screen screen) { return event(screen, "remove"); }
    /**
     * Makes the event on first use for any screen; Fabric throws if the screen is not yet
     * initialised.
     */
    static <T> Event<T> event(Screen screen, String name) { return (Event<T>) screen.fabricEvents.computeIfAbsent(name, key -> new Event<>()); }

    public interface BeforeInit {
        void beforeInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight);
    }

    public interface AfterInit {
        void afterInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight);
    }

    public interface BeforeExtract {
        void beforeExtract(Screen screen, GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta);
    }

    public interface Remove {
        void onRemove(Screen screen);
    }
}
