package journeymap.client.event.handlers;

import com.mojang.blaze3d.vertex.PoseStack;

import journeymap.client.JourneymapClient;
import journeymap.client.waypoint.Waypoint;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class WaypointBeaconHandler {
    /**
     * Draws each waypoint as a beam from its block up to the sky, placed relative to the player,
     * with its name and distance above unless onlyBeacon.
     */
    public void onRenderWaypoints(GuiGraphicsExtractor graphics, PoseStack poseStack, boolean onlyBeacon) {
        Player player = Minecraft.getInstance().player;
        if (player == null) {
            return;
        }
        for (Waypoint waypoint : JourneymapClient.getInstance().getWaypoints()) {
            BlockPos pos = waypoint.pos();
            double dx = pos.getX() + 0.5D - player.getX();
            double dy = pos.getY() - player.getY();
            double dz = pos.getZ() + 0.5D - player.getZ();
            int x = (int) Math.floor(dx);
            graphics.fill(x, pos.getY(), x + 1, 320, 0x8000E0FF);
            if (!onlyBeacon) {
                graphics.drawString(Minecraft.getInstance().font, waypoint.name() + " (" + Math.round(Math.sqrt(dx * dx + dy * dy + dz * dz)) + "m)", x, pos.getY() - 10, 0xFFFFFFFF);
            }
        }
    }
}
