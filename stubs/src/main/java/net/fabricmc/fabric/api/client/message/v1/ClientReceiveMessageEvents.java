// Stand-in for Fabric API's ClientReceiveMessageEvents.
package net.fabricmc.fabric.api.client.message.v1;

import java.time.Instant;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.network.chat.*;

public class ClientReceiveMessageEvents {
    public static final Event<AllowChat> ALLOW_CHAT = new Event<>();
    public static final Event<AllowGame> ALLOW_GAME = new Event<>();

    public interface AllowChat {
        /**
         * The sender and params are typed Object here, while Fabric API types them as a
         * GameProfile and a ChatType.Bound.
         */
        boolean allowReceiveChatMessage(Component message, PlayerChatMessage signedMessage, Object sender, Object params, Instant receptionTimestamp);
    }

    public interface AllowGame {
        boolean allowReceiveGameMessage(Component message, boolean overlay);
    }
}
