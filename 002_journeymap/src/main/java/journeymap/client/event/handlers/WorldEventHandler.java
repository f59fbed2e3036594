package journeymap.client.event.handlers;

import net.minecraft.world.level.LevelAccessor;

public class WorldEventHandler {
    // The map of the unloaded level is cleared.
    public void onUnload(LevelAccessor world) {
        ChunkMonitorHandler.getInstance().clear(world);
    }
}
