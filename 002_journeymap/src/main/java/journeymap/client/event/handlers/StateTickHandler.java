package journeymap.client.event.handlers;

public class StateTickHandler {
    /**
     * While connected, maps the chunks that wait for it.
     */
    public void onClientTick() {
        ChunkMonitorHandler chunks = ChunkMonitorHandler.getInstance();
        if (chunks.isMapping()) {
            chunks.mapWaitingChunks();
        }
    }
}
