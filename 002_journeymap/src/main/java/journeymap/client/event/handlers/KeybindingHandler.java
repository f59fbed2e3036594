package journeymap.client.event.handlers;

/**
 * Handles the mod's key bindings; the event manager only keeps a reference to it.
 */
public class KeybindingHandler {
}
