/*
 * Pairs a display name with the block position that the waypoint marks.
 */
package journeymap.client.waypoint;

import net.minecraft.core.BlockPos;

public record Waypoint(String name, BlockPos pos) {
}
