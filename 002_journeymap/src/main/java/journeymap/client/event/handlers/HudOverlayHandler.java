/*
 * Each call redraws the minimap from scratch. It reads the shown flag from the active minimap
 * properties and the mapped set from ChunkMonitorHandler. The class keeps no state between frames,
 * so a chunk appears on the first frame after a tick maps it.
 */
package journeymap.client.event.handlers;

import journeymap.client.JourneymapClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;

/**
 * Draws the minimap in the top left corner: the mapped chunks around the player, 4 pixels each,
 * the player's mark in the middle, and the player's block coordinates below.
 */
public class HudOverlayHandler {
    private static final HudOverlayHandler INSTANCE = new HudOverlayHandler();
    private static final int LEFT = 4;
    private static final int TOP = 4;
    private static final int SIZE = 64;
    private static final int CHUNK_SIZE = 4;

    public static HudOverlayHandler getInstance() {
        return INSTANCE;
    }

    public void onRenderOverlay(GuiGraphicsExtractor graphics) {
        Minecraft minecraft = Minecraft.getInstance();
        if (!JourneymapClient.getInstance().getActiveMiniMapProperties().enabled.get() || minecraft.player == null) {
            return;
        }
        BlockPos playerPos = minecraft.player.blockPosition();
        ChunkPos center = ChunkPos.containing(playerPos);
        int middleX = LEFT + SIZE / 2;
        int middleY = TOP + SIZE / 2;
        graphics.fill(LEFT, TOP, LEFT + SIZE, TOP + SIZE, 0xC0000000);
        for (ChunkPos chunk : ChunkMonitorHandler.getInstance().getMappedChunks()) {
            // Each cell is placed by its chunk offset from the player's chunk: x = 36 - 2 + dx *
            // 4. The player's own chunk fills 34..38, and the chunk east of it fills 38..42.
            int x = middleX - CHUNK_SIZE / 2 + (chunk.x() - center.x()) * CHUNK_SIZE;
            int y = middleY - CHUNK_SIZE / 2 + (chunk.z() - center.z()) * CHUNK_SIZE;
            // Only whole cells inside 4..68 are drawn, which keeps offsets -7 to 7 on each axis:
            // dx = -8 gives x = 2, and dx = 8 ends at 70.
            if (x >= LEFT && y >= TOP && x + CHUNK_SIZE <= LEFT + SIZE && y + CHUNK_SIZE <= TOP + SIZE) {
                graphics.fill(x, y, x + CHUNK_SIZE, y + CHUNK_SIZE, 0xFF4F8F3F);
            }
        }
        graphics.fill(middleX - 1, middleY - 1, middleX + 1, middleY + 1, 0xFFFFFFFF);
        graphics.drawString(minecraft.font, playerPos.getX() + ", " + playerPos.getY() + ", " + playerPos.getZ(), LEFT, TOP + SIZE + 2, 0xFFFFFFFF);
    }
}
