/*
 * Both hooks run at TAIL, after the vanilla method has finished. They pass the level itself along,
 * so receivers can ignore updates from a level they are not tracking.
 */
package journeymap.client.mixin;

import journeymap.client.event.FabricEventHandlerManager;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Passes the client level's block updates and chunk data updates to the event manager.
 */
@Mixin(ClientLevel.class)
public abstract class ClientLevelMixin {
    @Inject(method = "sendBlockUpdated", at = @At("TAIL"))
    private void journeymap$onBlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags, CallbackInfo ci) {
        // The cast goes through Object because the compiler sees this mixin class, not
        // ClientLevel, which it only becomes once merged.
        FabricEventHandlerManager.getInstance().onBlockUpdate((ClientLevel) (Object) this, pos);
    }

    @Inject(method = "onChunkLoaded", at = @At("TAIL"))
    private void journeymap$onChunkUpdate(ChunkPos pos, CallbackInfo ci) {
        FabricEventHandlerManager.getInstance().onChunkUpdate((ClientLevel) (Object) this, pos);
    }
}
