// Stand-in for Fabric API's HudElement.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface HudElement {
    void extractRenderState(GuiGraphicsExtractor graphics, float tickDelta);
}
