// Stand-in for Fabric API's ClientCommandRegistrationCallback.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;

public interface ClientCommandRegistrationCallback {
    Event<ClientCommandRegistrationCallback> EVENT = new Event<>();

    /**
     * Object here; Fabric passes a CommandBuildContext.
     */
    void register(CommandDispatcher<FabricClientCommandSource> dispatcher, Object registryAccess);
}
