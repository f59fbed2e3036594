package journeymap.client.event.handlers;

import java.util.concurrent.atomic.AtomicBoolean;

import journeymap.client.JourneymapClient;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

/**
 * Puts a small map button in the top right corner of every screen. Pressing it shows or hides
 * the minimap; only that press is kept from the screen.
 */
public class ScreenEventHandler {
    private static final ScreenEventHandler INSTANCE = new ScreenEventHandler();
    private static final int BUTTON_SIZE = 16;
    private static final int MARGIN = 4;
    private boolean buttonPressed;

    public static ScreenEventHandler getInstance() {
        return INSTANCE;
    }

    public void onScreenPreRender(Screen screen, GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        int left = screen.width - BUTTON_SIZE - MARGIN;
        graphics.fill(left, MARGIN, left + BUTTON_SIZE, MARGIN + BUTTON_SIZE, isOnButton(screen, mouseX, mouseY) ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    // Returns true when the press was on the button and is consumed.
    public boolean onScreenMousePressedEvent(Screen screen, MouseButtonEvent click) {
        buttonPressed = isOnButton(screen, click.x(), click.y());
        if (buttonPressed) {
            AtomicBoolean shown = JourneymapClient.getInstance().getActiveMiniMapProperties().enabled;
            shown.set(!shown.get());
        }
        return buttonPressed;
    }

    public boolean onScreenMouseDraggedEvent(Screen screen, MouseButtonEvent event, double mouseX, double mouseY) {
        return buttonPressed;
    }

    public boolean onScreenMouseReleasedEvent(Screen screen, MouseButtonEvent event) {
        boolean wasPressed = buttonPressed;
        buttonPressed = false;
        return wasPressed;
    }

    public void onScreenClosedEvent(Screen screen) {
        buttonPressed = false;
    }

    private boolean isOnButton(Screen screen, double x, double y) {
        int left = screen.width - BUTTON_SIZE - MARGIN;
        return x >= left && x < left + BUTTON_SIZE && y >= MARGIN && y < MARGIN + BUTTON_SIZE;
    }
}
