// Stand-in for Minecraft 26.1's ClientLevel: shares the integrated world's entities.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class ClientLevel extends Level {
    public final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();

    /**
     * Shares the server level's entity store, where the game's client level keeps its own
     * entities, filled from packets.
     */
    public ClientLevel(ServerLevel server) { super(server.entities, true); }

    public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Minecraft.getInstance().particleEngine.createParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    public void receiveChunk(int x, int z) {
        ChunkPos pos = new ChunkPos(x, z);
        if (!chunks.containsKey(pos)) {
            chunks.put(pos, new LevelChunk(pos));
            ClientChunkEvents.CHUNK_LOAD.listeners.forEach(listener -> listener.onChunkLoad(this, chunks.get(pos)));
        }
        onChunkLoaded(pos);
    }

    public void onChunkLoaded(ChunkPos pos) { }

    public void dropChunk(int x, int z) {
        LevelChunk chunk = chunks.remove(new ChunkPos(x, z));
        if (chunk != null) {
            ClientChunkEvents.CHUNK_UNLOAD.listeners.forEach(listener -> listener.onChunkUnload(this, chunk));
        }
    }

    /**
     * Does nothing here; the game's client level passes block changes on to the level renderer so
     * that section is redrawn.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
}
