package journeymap.client.event.handlers;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import journeymap.client.JourneymapClient;
import journeymap.client.ui.minimap.MinimapHudRenderLayer;
import journeymap.client.waypoint.Waypoint;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class ChatEventHandler {
    private static final ChatEventHandler INSTANCE = new ChatEventHandler();
    private static final Pattern COORDINATES = Pattern.compile("\\[x:(-?\\d+), y:(-?\\d+), z:(-?\\d+)]");
    private final Set<Component> linked = Collections.newSetFromMap(new WeakHashMap<>());

    public static ChatEventHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Turns each "[x:100, y:64, z:-20]" into a link that runs "/jmc waypoint 100 64 -20". A message
     * without coordinates, or one this handler already linked, comes back as the very same instance.
     */
    public Component onClientChatEventReceived(Component message) {
        if (message == null || linked.contains(message)) {
            return message;
        }
        String text = message.getString();
        Matcher matcher = COORDINATES.matcher(text);
        MutableComponent parsed = Component.literal("");
        int end = 0;
        while (matcher.find()) {
            String command = "/jmc waypoint " + matcher.group(1) + " " + matcher.group(2) + " " + matcher.group(3);
            parsed.append(Component.literal(text.substring(end, matcher.start())))
                .append(Component.literal(matcher.group()).withStyle(style -> style.withClickEvent(new ClickEvent.RunCommand(command))));
            end = matcher.end();
        }
        if (end == 0) {
            return message;
        }
        linked.add(parsed.append(Component.literal(text.substring(end))));
        return parsed;
    }

    /**
     * Handles "/jmc" input: "waypoint X Y Z [name]" adds a waypoint, "hud Layer" moves the minimap
     * to that HUD slot. Anything else, or a bad number or layer, answers with an error line in chat.
     */
    public boolean onChatEvent(String input) {
        String[] words = input.replaceFirst("^/", "").trim().split(" +", 6);
        try {
            if (words.length >= 5 && words[1].equals("waypoint")) {
                BlockPos pos = new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                JourneymapClient.getInstance().getWaypoints().add(new Waypoint(words.length > 5 ? words[5] : "Waypoint", pos));
                return true;
            }
            if (words.length == 3 && words[1].equals("hud")) {
                JourneymapClient.getInstance().getActiveMiniMapProperties().hudRenderLayer.set(MinimapHudRenderLayer.valueOf(words[2]));
                return true;
            }
        } catch (IllegalArgumentException e) {
            // A bad number or layer name gets the error line below.
        }
        Minecraft.getInstance().gui.getChat().addClientSystemMessage(Component.literal("Cannot run /" + input + ": use /jmc waypoint X Y Z [name] or /jmc hud <layer>"));
        return false;
    }
}
