/*
 * The hook sits at HEAD, so the shadowed level field still holds the outgoing level when the
 * unload is reported.
 */
package journeymap.client.mixin;

import journeymap.client.event.FabricEventHandlerManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tells the event manager when the client's level is unloaded, on leaving or changing worlds.
 */
@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Shadow
    public ClientLevel level;

    @Inject(method = "updateLevelInEngines", at = @At("HEAD"))
    private void journeymap$onWorldUnload(ClientLevel newLevel, CallbackInfo ci) {
        // The check skips the first join, where there is no old level, and a reset to the same
        // level; a null newLevel still counts as an unload.
        if (level != null && level != newLevel) {
            FabricEventHandlerManager.getInstance().onWorldUnload(level);
        }
    }
}
