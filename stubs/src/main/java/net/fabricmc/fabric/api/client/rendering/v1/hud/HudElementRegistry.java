// Stand-in for Fabric API's HudElementRegistry: HUD elements in drawing order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import net.minecraft.resources.Identifier;

public class HudElementRegistry {
    public static final List<Map.Entry<Identifier, HudElement>> ELEMENTS = new ArrayList<>();

    static {
        // Only three vanilla layers exist here, and each one draws nothing but its own id into
        // graphics.drawn.
        for (Identifier id : new Identifier[]{VanillaHudElements.MOB_EFFECTS, VanillaHudElements.SCOREBOARD, VanillaHudElements.CHAT}) {
            ELEMENTS.add(Map.entry(id, (graphics, tickDelta) -> graphics.drawn.add(id.toString())));
        }
    }

    public static void addFirst(Identifier id, HudElement element) { ELEMENTS.add(0, Map.entry(id, element)); }
    public static void addLast(Identifier id, HudElement element) { ELEMENTS.add(Map.entry(id, element)); }
    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) { ELEMENTS.add(indexOf(before), Map.entry(id, element)); }
    public static void attachElementAfter(Identifier after, Identifier id, HudElement element) { ELEMENTS.add(indexOf(after) + 1, Map.entry(id, element)); }
    private static int indexOf(Identifier id) { return ELEMENTS.stream().map(Map.Entry::getKey).toList().indexOf(id); }
}
