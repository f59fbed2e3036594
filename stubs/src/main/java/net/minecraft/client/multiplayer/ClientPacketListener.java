// Stand-in for Minecraft 26.1's ClientPacketListener.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ClientPacketListener {
    private final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();

    /**
     * Listeners get null where Fabric's registration passes a command build context.
     */
    public ClientPacketListener() { ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(commands, null)); }

    public void sendCommand(String command) {
        try {
            commands.execute(command, new FabricClientCommandSource() { });
        } catch (CommandSyntaxException e) {
            Minecraft.getInstance().gui.getChat().addClientSystemMessage(Component.literal(e.getMessage()));
        }
    }
}
