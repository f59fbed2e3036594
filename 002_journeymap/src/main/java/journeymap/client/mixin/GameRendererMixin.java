/*
 * The hook runs at the end of each renderLevel call and reads hideGui afresh each time, so
 * toggling the GUI changes what is drawn on the next frame.
 */
package journeymap.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import journeymap.client.event.FabricEventHandlerManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the waypoints once the level is drawn; with the GUI hidden only the beacons are drawn.
 */
@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {
    @Inject(method = "renderLevel", at = @At("TAIL"))
    private void journeymap$onRenderLevel(GuiGraphicsExtractor graphics, PoseStack poseStack, CallbackInfo ci) {
        // hideGui is passed as the beacons-only flag: true drops the name and distance labels but
        // keeps the beams.
        FabricEventHandlerManager.getInstance().onRenderWorldLastEvent(graphics, poseStack, Minecraft.getInstance().options.hideGui);
    }
}
