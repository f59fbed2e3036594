/*
 * These tests drive the client through its own entry points (connecting, ticking, receiving
 * chunks, chat, commands and mouse input) and check only visible results: listeners, drawn frame
 * lines, chunk sets, chat and waypoints. The handlers are singletons that outlive a test, so setup
 * reconnects and resets the properties, waypoints and chat before each one.
 */
package journeymap.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import journeymap.client.event.FabricEventHandlerManager;
import journeymap.client.event.handlers.ChunkMonitorHandler;
import journeymap.client.properties.MiniMapProperties;
import journeymap.client.ui.minimap.MinimapHudRenderLayer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.*;

class JourneymapTest {
    private final Minecraft minecraft = Minecraft.getInstance();
    private final ServerLevel level = new ServerLevel(3L);
    private final MiniMapProperties properties = JourneymapClient.getInstance().getActiveMiniMapProperties();
    private final List<GuiMessage> chat = minecraft.gui.getChat().messages;

    @BeforeEach
    void join() {
        minecraft.connect(level, new ServerPlayer(level));
        properties.hudRenderLayer.set(MinimapHudRenderLayer.First);
        properties.enabled.set(true);
        JourneymapClient.getInstance().getWaypoints().clear();
        chat.clear();
    }

    /**
     * Only listeners whose class lives under the journeymap package are counted, so a handler
     * registered twice shows up as 2.
     */
    private static long ours(Event<?> event) {
        return event.listeners.stream().filter(listener -> listener.getClass().getName().startsWith("journeymap.")).count();
    }

    /**
     * Renders one frame and returns its draw calls as text, such as fill x1,y1,x2,y2 #aarrggbb or
     * a vanilla HUD element's name.
     */
    private List<String> frame() {
        return minecraft.gameRenderer.render(1.0F).drawn;
    }

    @Test
    void startRegistersEachListenerOnce() {
        // Other tests call getInstance as well, so the counts of 1 also show that repeated calls
        // do not register again.
        FabricEventHandlerManager.getInstance();
        for (Event<?> event : List.of(ClientTickEvents.END_CLIENT_TICK, ClientChunkEvents.CHUNK_LOAD, ClientChunkEvents.CHUNK_UNLOAD, ClientReceiveMessageEvents.ALLOW_CHAT,
                ClientReceiveMessageEvents.ALLOW_GAME, ClientPlayConnectionEvents.JOIN, ClientPlayConnectionEvents.DISCONNECT, ScreenEvents.BEFORE_INIT, ScreenEvents.AFTER_INIT)) {
            assertEquals(1, ours(event));
        }
        // There are six HUD elements, one per MinimapHudRenderLayer value; only the one matching
        // the chosen layer draws the minimap.
        assertEquals(6, HudElementRegistry.ELEMENTS.stream().filter(element -> element.getKey().namespace().equals("journeymap")).count());
    }

    @Test
    void minimapIsDrawnOnceInTheSlotItNames() {
        // Matches HudOverlayHandler's background fill, from 4,4 to 4 + 64 = 68, in its translucent
        // black.
        String background = "fill 4,4,68,68 #c0000000";
        List<String> order = List.of("First", "BeforeEffects", "minecraft:mob_effects", "AfterEffects", "BeforeScoreboard", "minecraft:scoreboard", "AfterScoreboard", "minecraft:chat", "Last");
        for (MinimapHudRenderLayer layer : MinimapHudRenderLayer.values()) {
            properties.hudRenderLayer.set(layer);
            // The background line is renamed to the layer name, so the minimap can be compared in
            // one list with the vanilla elements. For AfterEffects the expected list is
            // mob_effects, AfterEffects, scoreboard, chat.
            List<String> drawn = frame().stream().filter(line -> line.equals(background) || line.startsWith("minecraft:")).map(line -> line.equals(background) ? layer.name() : line).toList();
            assertEquals(order.stream().filter(slot -> slot.startsWith("minecraft:") || slot.equals(layer.name())).toList(), drawn);
        }
        // With the debug overlay shown, the minimap is left out for First and for AfterScoreboard
        // alike.
        minecraft.gui.getDebugOverlay().shown = true;
        assertFalse(frame().contains(background));
        properties.hudRenderLayer.set(MinimapHudRenderLayer.AfterScoreboard);
        assertFalse(frame().contains(background));
        minecraft.gui.getDebugOverlay().shown = false;
        properties.enabled.set(false);
        assertFalse(frame().contains(background));
    }

    @Test
    void loadedChunksAreMappedUntilDroppedOrUnloaded() {
        ChunkMonitorHandler chunks = ChunkMonitorHandler.getInstance();
        minecraft.level.receiveChunk(0, 0);
        minecraft.level.receiveChunk(1, 0);
        // Loading only queues chunks; nothing is mapped until a tick runs.
        assertTrue(chunks.getMappedChunks().isEmpty());
        minecraft.tick();
        assertEquals(Set.of(new ChunkPos(0, 0), new ChunkPos(1, 0)), chunks.getMappedChunks());
        // The player stands in chunk 0,0, so that chunk fills the centre cell 34..38.
        assertTrue(frame().contains("fill 34,34,38,38 #ff4f8f3f"));
        // Block x 20, z 3 lies in chunk 20 >> 4 = 1, 3 >> 4 = 0, so only chunk 1,0 is queued
        // again.
        minecraft.level.setBlock(new BlockPos(20, 64, 3), BlockState.STONE, 3);
        assertEquals(Set.of(new ChunkPos(1, 0)), chunks.getWaitingChunks());
        minecraft.tick();
        // Receiving an already mapped chunk again queues it for remapping.
        minecraft.level.receiveChunk(0, 0);
        assertEquals(Set.of(new ChunkPos(0, 0)), chunks.getWaitingChunks());
        // Dropping a chunk takes it out of every set, so only 1,0 stays on the map.
        minecraft.level.dropChunk(0, 0);
        assertEquals(Set.of(new ChunkPos(1, 0)), chunks.getMappedChunks());
        ClientLevel old = minecraft.level;
        // Joining again with a new level unloads the old one, which clears the map.
        minecraft.connect(level, minecraft.player);
        assertTrue(chunks.getMappedChunks().isEmpty());
        minecraft.level.receiveChunk(1, 0);
        minecraft.tick();
        // A drop from the old level no longer matches the tracked level and is ignored.
        old.dropChunk(1, 0);
        assertEquals(Set.of(new ChunkPos(1, 0)), chunks.getMappedChunks());
        // Leaving stops mapping and clears the map.
        minecraft.disconnect();
        assertTrue(chunks.getMappedChunks().isEmpty());
        minecraft.connect(level, new ServerPlayer(level));
    }

    private ClickEvent link(GuiMessage message) {
        return ((MutableComponent) message.content()).siblings.stream().map(part -> ((MutableComponent) part).getStyle().getClickEvent()).filter(click -> click != null).findFirst().orElse(null);
    }

    @Test
    void coordinatesInChatBecomeWaypointLinks() {
        Component signed = Component.literal("meet at [x:100, y:64, z:-20] now");
        MessageSignature signature = new MessageSignature(new byte[]{7});
        // A signed player message with coordinates gets a link, yet keeps its text, its signature
        // and the SECURE tag.
        minecraft.getChatListener().handlePlayerChatMessage(signed, new PlayerChatMessage(signed, signature));
        minecraft.getChatListener().handlePlayerChatMessage(Component.literal("unsigned [x:1, y:2, z:3]"), null);
        // The game message is sent as an overlay, but it still lands in chat with a link, and the
        // action bar stays empty.
        minecraft.getChatListener().handleSystemMessage(Component.literal("game [x:4, y:5, z:6]"), true);
        assertEquals(3, chat.size());
        // Bracketed coordinates become a run-command link, and the minus sign of z is kept.
        assertEquals(new ClickEvent.RunCommand("/jmc waypoint 100 64 -20"), link(chat.get(0)));
        assertEquals("meet at [x:100, y:64, z:-20] now", chat.get(0).content().getString());
        assertSame(signature, chat.get(0).signature());
        assertEquals("SECURE", chat.get(0).tag().logTag());
        assertEquals("client system", chat.get(1).tag().logTag());
        assertEquals(new ClickEvent.RunCommand("/jmc waypoint 4 5 6"), link(chat.get(2)));
        assertNull(minecraft.gui.overlayMessage);

        Component plain = Component.literal("no coordinates");
        minecraft.getChatListener().handleSystemMessage(plain, false);
        minecraft.getChatListener().handlePlayerChatMessage(plain, null);
        assertEquals(List.of(plain, plain), chat.subList(3, 5).stream().map(GuiMessage::content).toList());
    }

    @Test
    void jmcAddsWaypointsMovesTheHudOrAnswersWithAnError() {
        minecraft.getConnection().sendCommand("jmc waypoint 10 70 -5 Camp");
        minecraft.getConnection().sendCommand("jmc hud BeforeScoreboard");
        assertEquals("Camp " + new BlockPos(10, 70, -5), JourneymapClient.getInstance().getWaypoints().get(0).name() + " " + JourneymapClient.getInstance().getWaypoints().get(0).pos());
        assertEquals(MinimapHudRenderLayer.BeforeScoreboard, properties.hudRenderLayer.get());
        assertTrue(chat.isEmpty());
        // An unknown subcommand, a non-number coordinate, an unknown layer and a bare jmc each
        // answer with one chat line and add no waypoint.
        for (String command : List.of("jmc foo", "jmc waypoint x 1 2", "jmc hud Middle", "jmc")) {
            minecraft.getConnection().sendCommand(command);
        }
        assertEquals(4, chat.size());
        assertEquals(1, JourneymapClient.getInstance().getWaypoints().size());
    }

    @Test
    void waypointsAreDrawnAsBeaconsWithLabels() {
        minecraft.getConnection().sendCommand("jmc waypoint 10 70 -5 Camp");
        // The numbers fit a player at the origin: dx 10.5 floors to x 10, and sqrt(10.5² + 70² +
        // 4.5²) ≈ 70.9 rounds to 71. The label sits 10 above y 70.
        assertEquals(List.of("fill 10,70,11,320 #8000e0ff", "text Camp (71m) at 10,60"), frame().subList(0, 2));
        minecraft.options.hideGui = true;
        assertTrue(frame().stream().noneMatch(line -> line.startsWith("text Camp")));
        minecraft.options.hideGui = false;
    }

    @Test
    void theScreenButtonTogglesTheMinimapAndKeepsItsClicks() {
        Screen screen = new Screen(Component.literal("Inventory")) { };
        minecraft.setScreen(screen);
        // The button starts at width - 16 - 4 = 300, so this screen is 320 wide; the button is
        // grey while the mouse is elsewhere.
        assertTrue(frame().contains("fill 300,4,316,20 #ffa0a0a0"));
        // A press inside the button flips enabled, and a second press flips it back.
        minecraft.mouseHandler.onPress(new MouseButtonEvent(310, 10, 0));
        assertFalse(properties.enabled.get());
        minecraft.mouseHandler.onDrag(new MouseButtonEvent(300, 10, 0), 10, 0);
        minecraft.mouseHandler.onPress(new MouseButtonEvent(310, 10, 0));
        assertTrue(properties.enabled.get());
        // Only the drag reached the screen; both presses on the button were kept from it.
        assertEquals(List.of("drag 300.0,10.0"), screen.received);
        screen.received.clear();
        minecraft.mouseHandler.onPress(new MouseButtonEvent(100, 100, 0));
        assertEquals(List.of("click 100.0,100.0"), screen.received);
        minecraft.setScreen(null);
        // Closing and reopening the screen leaves one journeymap listener per screen event, not
        // one per opening.
        assertEquals(1, ours(ScreenEvents.remove(screen)));
        minecraft.setScreen(screen);
        assertEquals(1, ours(ScreenEvents.beforeExtract(screen)));
        minecraft.setScreen(null);
    }
}
