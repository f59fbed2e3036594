// Stand-in for Fabric API's VanillaHudElements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

/**
 * Only three of Fabric API's vanilla HUD ids.
 */
public class VanillaHudElements {
    public static final Identifier MOB_EFFECTS = Identifier.withDefaultNamespace("mob_effects");
    public static final Identifier SCOREBOARD = Identifier.withDefaultNamespace("scoreboard");
    public static final Identifier CHAT = Identifier.withDefaultNamespace("chat");
}
