package journeymap.client;

import java.util.ArrayList;
import java.util.List;

import journeymap.client.event.FabricEventHandlerManager;
import journeymap.client.event.KeyEvents;
import journeymap.client.properties.MiniMapProperties;
import journeymap.client.waypoint.Waypoint;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entrypoint. It holds the key events, the minimap properties and the waypoints, then
 * starts the event handler manager.
 */
public class JourneymapClient implements ClientModInitializer {
    private static JourneymapClient instance;
    private final List<Waypoint> waypoints = new ArrayList<>();
    private KeyEvents keyEvents;
    private MiniMapProperties miniMapProperties;

    public static JourneymapClient getInstance() {
        return instance;
    }

    @Override
    public void onInitializeClient() {
        instance = this;
        keyEvents = new KeyEvents();
        miniMapProperties = new MiniMapProperties();
        // The manager reads the key events while it is built, so they must exist first.
        FabricEventHandlerManager.getInstance();
    }

    public KeyEvents getKeyEvents() {
        return keyEvents;
    }

    public MiniMapProperties getActiveMiniMapProperties() {
        return miniMapProperties;
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }
}
