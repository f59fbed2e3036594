// Stand-in for Minecraft 26.1's GameRenderer: a frame is the level (no world is drawn), the HUD, the screen.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class GameRenderer {
    public GuiGraphicsExtractor render(float tickDelta) {
        Minecraft minecraft = Minecraft.getInstance();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        renderLevel(graphics, new PoseStack());
        minecraft.gui.extractRenderState(graphics, tickDelta);
        if (minecraft.screen != null) {
            minecraft.screen.extractRenderState(graphics, 0, 0, tickDelta);
        }
        return graphics;
    }

    public void renderLevel(GuiGraphicsExtractor graphics, PoseStack poseStack) { }
}
