/*
 * Owns one KeybindingHandler, created with it, and returns that same handler on each call.
 */
package journeymap.client.event;

import journeymap.client.event.handlers.KeybindingHandler;

public class KeyEvents {
    private final KeybindingHandler handler = new KeybindingHandler();

    public KeybindingHandler getHandler() {
        return handler;
    }
}
