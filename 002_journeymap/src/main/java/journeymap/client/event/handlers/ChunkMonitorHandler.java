package journeymap.client.event.handlers;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;

/**
 * Keeps which chunks of the level are loaded, which of them wait to be mapped, and which are on
 * the map.
 */
public class ChunkMonitorHandler {
    private static final ChunkMonitorHandler INSTANCE = new ChunkMonitorHandler();
    private final Set<ChunkPos> loaded = new HashSet<>();
    private final Set<ChunkPos> waiting = new LinkedHashSet<>();
    private final Set<ChunkPos> mapped = new HashSet<>();
    private LevelAccessor level;
    private boolean mapping;

    public static ChunkMonitorHandler getInstance() {
        return INSTANCE;
    }

    public void onChunkLoad(LevelAccessor level, ChunkAccess chunk) {
        this.level = level;
        loaded.add(chunk.getPos());
        waiting.add(chunk.getPos());
    }

    // A change in a loaded chunk of the mapped level has it mapped again.
    public void onChunkUpdate(LevelAccessor level, ChunkPos pos) {
        if (level == this.level && loaded.contains(pos)) {
            waiting.add(pos);
        }
    }

    public void onBlockUpdate(LevelAccessor level, BlockPos pos) {
        onChunkUpdate(level, ChunkPos.containing(pos));
    }

    public void onChunkDrop(LevelAccessor level, ChunkPos pos) {
        if (level == this.level) {
            loaded.remove(pos);
            waiting.remove(pos);
            mapped.remove(pos);
        }
    }

    public boolean isMapping() {
        return mapping;
    }

    public void setMapping(boolean mapping) {
        this.mapping = mapping;
    }

    public void mapWaitingChunks() {
        mapped.addAll(waiting);
        waiting.clear();
    }

    public Set<ChunkPos> getWaitingChunks() {
        return waiting;
    }

    public Set<ChunkPos> getMappedChunks() {
        return mapped;
    }

    // Forgets everything of the given level; null forgets whatever level is kept.
    public void clear(LevelAccessor level) {
        if (level == null || level == this.level) {
            loaded.clear();
            waiting.clear();
            mapped.clear();
            this.level = null;
        }
    }
}
