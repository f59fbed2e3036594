// Stand-in for Fabric API's ClientCommands.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;

public class ClientCommands {
    public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    public static <T> RequiredArgumentBuilder<FabricClientCommandSource, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
}
