package journeymap.client.event.handlers;

public class PlayerConnectHandler {
    public void onConnect() {
        ChunkMonitorHandler.getInstance().setMapping(true);
    }

    // Mapping stops and the map is cleared.
    public void onDisconnect() {
        ChunkMonitorHandler.getInstance().setMapping(false);
        ChunkMonitorHandler.getInstance().clear(null);
    }
}
