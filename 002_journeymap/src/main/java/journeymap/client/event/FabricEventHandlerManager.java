/*
 * Connects the client's Fabric loader callbacks to JourneyMap's own handler objects, so the
 * handlers never touch the loader API themselves. The private constructor first fills every
 * handler field and then registers all callbacks, and getInstance creates that single manager on
 * its first call. registerFabricEvents hooks tick, HUD, screen, connection, chunk, chat and
 * command events, and each hook either calls a handler directly or goes through one of the public
 * on* methods. onWorldUnload, onRenderWorldLastEvent, onBlockUpdate and onChunkUpdate are not
 * registered here; they are public entry points that only forward to their handler.
 */
package journeymap.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.arguments.StringArgumentType;

import journeymap.client.JourneymapClient;
import journeymap.client.event.handlers.ChatEventHandler;
import journeymap.client.event.handlers.ChunkMonitorHandler;
import journeymap.client.event.handlers.HudOverlayHandler;
import journeymap.client.event.handlers.KeybindingHandler;
import journeymap.client.event.handlers.PlayerConnectHandler;
import journeymap.client.event.handlers.ScreenEventHandler;
import journeymap.client.event.handlers.StateTickHandler;
import journeymap.client.event.handlers.WaypointBeaconHandler;
import journeymap.client.event.handlers.WorldEventHandler;
import journeymap.client.ui.minimap.MinimapHudRenderLayer;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.chat.ChatTrustLevel;
import net.minecraft.client.multiplayer.chat.GuiMessageTag;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;

/**
 * Manages event subscriptions for Client-side Fabric
 *
 */
public class FabricEventHandlerManager {
    /**
     * Six HUD element ids, one per slot the minimap may draw in. Each slot's callback compares the
     * minimap's hudRenderLayer setting with its own slot value, so for any one setting value at
     * most one slot draws the overlay in a frame.
     */
    private static final Identifier HUD_ELEMENT_ID = Identifier.parse("journeymap:hud");
    private static final Identifier HUD_ID_FIRST = Identifier.parse("journeymap:hud_first");
    private static final Identifier HUD_ID_BEFORE_EFFECTS = Identifier.parse("journeymap:hud_before_effects");
    private static final Identifier HUD_ID_AFTER_EFFECTS = Identifier.parse("journeymap:hud_after_effects");
    private static final Identifier HUD_ID_BEFORE_SCOREBOARD = Identifier.parse("journeymap:hud_before_scoreboard");
    private static final Identifier HUD_ID_AFTER_SCOREBOARD = Identifier.parse("journeymap:hud_after_scoreboard");
    /**
     * Set by the first getInstance call and reused after that; it stays null until then.
     */
    private static FabricEventHandlerManager INSTANCE;
    private final WorldEventHandler worldEventHandler;
    private final WaypointBeaconHandler waypointBeaconHandler;
    private final StateTickHandler stateTickHandler;
    private final PlayerConnectHandler playerConnectHandler;
    private final HudOverlayHandler hudOverlayHandler;
    private final ChunkMonitorHandler chunkMonitorHandler;
    private final KeybindingHandler keyEventHandler;

    /**
     * Runs once, from getInstance. JourneymapClient.getInstance() and its key events must already
     * exist, because the key handler is read from them here.
     */
    private FabricEventHandlerManager() {

        worldEventHandler = new WorldEventHandler();
        waypointBeaconHandler = new WaypointBeaconHandler();
        stateTickHandler = new StateTickHandler();
        playerConnectHandler = new PlayerConnectHandler();
        // The HUD and chunk handlers are shared singletons fetched from their classes, while the
        // world, beacon, tick and connect handlers are new objects owned by this manager.
        hudOverlayHandler = HudOverlayHandler.getInstance();
        chunkMonitorHandler = ChunkMonitorHandler.getInstance();
        keyEventHandler = JourneymapClient.getInstance().getKeyEvents().getHandler();

        // Called last so that every field the callbacks read is already assigned when any event
        // can fire.
        registerFabricEvents();
    }

    private void registerFabricEvents() {
        // Client tick

        ClientTickEvents.END_CLIENT_TICK.register(new ClientTickEvents.EndTick() {
            // Fires once at the end of every client tick; the Minecraft argument is not used.
            @Override
            public void onEndTick(Minecraft minecraft) {
                stateTickHandler.onClientTick();
            }
        });

        // addFirst draws before every vanilla HUD element. The setting is read again on every
        // frame, so changing it moves the minimap to another slot without registering anything
        // again.
        HudElementRegistry.addFirst(HUD_ID_FIRST, (drawContext, tickDelta) -> {
            if (JourneymapClient.getInstance().getActiveMiniMapProperties().hudRenderLayer.get() == MinimapHudRenderLayer.First)
            hudOverlayHandler.onRenderOverlay(drawContext);
        });
        // This slot and the next are placed around the vanilla mob-effect icons, so the setting
        // decides whether the minimap draws under or over them.
        HudElementRegistry.attachElementBefore(VanillaHudElements.MOB_EFFECTS, HUD_ID_BEFORE_EFFECTS, (drawContext, tickDelta) -> {
            if (JourneymapClient.getInstance().getActiveMiniMapProperties().hudRenderLayer.get() == MinimapHudRenderLayer.BeforeEffects)
            hudOverlayHandler.onRenderOverlay(drawContext);
        });
        HudElementRegistry.attachElementAfter(VanillaHudElements.MOB_EFFECTS, HUD_ID_AFTER_EFFECTS, (drawContext, tickDelta) -> {
            if (JourneymapClient.getInstance().getActiveMiniMapProperties().hudRenderLayer.get() == MinimapHudRenderLayer.AfterEffects)
            hudOverlayHandler.onRenderOverlay(drawContext);
        });

        HudElementRegistry.attachElementBefore(VanillaHudElements.SCOREBOARD, HUD_ID_BEFORE_SCOREBOARD, (drawContext, tickDelta) -> {
            if (JourneymapClient.getInstance().getActiveMiniMapProperties().hudRenderLayer.get() == MinimapHudRenderLayer.BeforeScoreboard)
            hudOverlayHandler.onRenderOverlay(drawContext);
        });
        // Only this slot and the Last slot skip drawing while the debug screen is shown; the other
        // four slots draw even when it is open.
        HudElementRegistry.attachElementAfter(VanillaHudElements.SCOREBOARD, HUD_ID_AFTER_SCOREBOARD, (drawContext, tickDelta) -> {
            // first make sure the debug gui isnt up
            if (!Minecraft.getInstance().gui.getDebugOverlay().showDebugScreen())
                if (JourneymapClient.getInstance().getActiveMiniMapProperties().hudRenderLayer.get() == MinimapHudRenderLayer.AfterScoreboard)
                hudOverlayHandler.onRenderOverlay(drawContext);
        });

        // addLast draws after every vanilla element and uses the plain HUD_ELEMENT_ID rather than
        // a slot-specific id.
        HudElementRegistry.addLast(HUD_ELEMENT_ID, (drawContext, tickDelta) -> {
            if (!Minecraft.getInstance().gui.getDebugOverlay().showDebugScreen())
                if (JourneymapClient.getInstance().getActiveMiniMapProperties().hudRenderLayer.get() == MinimapHudRenderLayer.Last)
                    hudOverlayHandler.onRenderOverlay(drawContext);
        });

        // Client GUI events

        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // Fabric's per-screen events are tied to one screen instance, so the before-extract
            // listener has to be attached to each screen after it has been initialised.
            ScreenEvents.beforeExtract(screen).register(this::onScreenRenderPreEvent);
            });

        ScreenEvents.BEFORE_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // The click, release, drag and close hooks are attached to each screen before its own
            // init runs.
            ScreenMouseEvents.allowMouseClick(screen).register(this::onScreenMousePressedEvent);
            ScreenMouseEvents.beforeMouseRelease(screen).register(this::onScreenMouseReleasedEvent);
            ScreenMouseEvents.beforeMouseDrag(screen).register(this::onScreenMouseDraggedEvent);
            ScreenEvents.remove(screen).register(this::onScreenClosedEvent);
        });

        // Connection events

        ClientPlayConnectionEvents.JOIN.register((listener, sender, minecraft) -> onPlayerConnect(minecraft));
        // Both connection hooks ignore the network listener and sender and only signal connect or
        // disconnect to the handler.
        ClientPlayConnectionEvents.DISCONNECT.register((listener, minecraft) -> playerConnectHandler.onDisconnect());

        // Chunk events

        ClientChunkEvents.CHUNK_LOAD.register(this::onChunkLoad);
        // The unload hook passes only the chunk's position, which matches the ChunkPos signature
        // of onChunkDrop.
        ClientChunkEvents.CHUNK_UNLOAD.register((level, chunk) -> onChunkDrop(level, chunk.getPos()));

        // In game events

        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            // The handler returns either the same Component or another one. The check below
            // compares identity with !=, not equals, so a new but equal component still counts as
            // modified.
            Component parsedMessage = ChatEventHandler.getInstance().onClientChatEventReceived(message);
            // if the message was modified, show the modified one instead of the original
            if(message != parsedMessage) {
                // A signed message is added again as a player message that keeps its signature and
                // gets a SECURE trust tag. An unsigned one is added as a client system message.
                if(signedMessage != null) {
                    GuiMessageTag tag = ChatTrustLevel.SECURE.createTag(signedMessage);
                    // add the modified message to chat
                    Minecraft.getInstance().gui.getChat().addPlayerMessage( parsedMessage, signedMessage.signature(), tag);
                }
                else
                {
                    // or add it to chat as a system message
                    Minecraft.getInstance().gui.getChat().addClientSystemMessage(parsedMessage);
                }
                // Returning false cancels the vanilla display of the original message, so only the
                // modified copy shows in chat.
                return false;
            } else {
                return true;
            }
        });

        // Game messages take a simpler path. If the handler returns null or the same instance, the
        // method returns true and the original is shown unchanged. The overlay flag is ignored,
        // and the replacement is always sent with overlay false, so it goes to chat.
        ClientReceiveMessageEvents.ALLOW_GAME.register((message, overlay) -> {
            // returns false to cancel the original message
            Component parsedMessage = ChatEventHandler.getInstance().onClientChatEventReceived(message);
            // if the message was modified, show the modified one instead of the original
            if(message != parsedMessage && parsedMessage != null) {
                // add the modified message to chat
                Minecraft.getInstance().getChatListener().handleSystemMessage(parsedMessage, false);
                return false;
            } else {
                return true;
            }
        });

        // Commands
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // Registers /jmc <sub> [value]. sub is a single word or quoted string, and value is
            // greedy and takes the rest of the line. Both executes pass the raw input (for example
            // "jmc foo bar baz") to onChatEvent, so that handler does all the parsing. Returning 1
            // reports success.
            dispatcher.register(ClientCommands.literal("jmc")
                                                               .then(ClientCommands.argument("sub", StringArgumentType.string())
                                                                                                 .executes((context) -> {
                                                                                                     ChatEventHandler.getInstance().onChatEvent(context.getInput());
                                                                                                     return 1;
                                                                                                 })
                                                                                                 .then(ClientCommands.argument("value", StringArgumentType.greedyString())
                                                                                                                                    .executes((context) -> {
                                                                                                                                        ChatEventHandler.getInstance().onChatEvent(context.getInput());
                                                                                                                                        return 1;
                                                                                                                                    })

                                                                                                 )
                                                               )
            );
        });
    }

    /**
     * Creates the manager on the first call, which also registers every Fabric callback, and
     * returns the same object on later calls.
     */
    public static FabricEventHandlerManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FabricEventHandlerManager();
        }
        return INSTANCE;
    }

    public void onWorldUnload(LevelAccessor world) {
        worldEventHandler.onUnload(world);
    }

    /**
     * onlyBeacon is passed to the beacon handler unchanged.
     */
    public void onRenderWorldLastEvent(GuiGraphicsExtractor graphics, PoseStack poseStack, boolean onlyBeacon) {
        waypointBeaconHandler.onRenderWaypoints(graphics, poseStack, onlyBeacon);
    }

    public void onScreenRenderPreEvent(Screen guiScreen, GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
        ScreenEventHandler.getInstance().onScreenPreRender(guiScreen, graphics, mouseX, mouseY);
    }

    /**
     * Fabric's allowMouseClick lets the click through on true. Because the handler returns true
     * when it has used the click, the result is inverted. For example, a handler result of true
     * makes this return false, and the screen never sees the click.
     */
    public boolean onScreenMousePressedEvent(Screen guiScreen, MouseButtonEvent click) {
        // returns true if we have allowed the event through.
        // we are cancelable.
        return !ScreenEventHandler.getInstance().onScreenMousePressedEvent(guiScreen, click);
    }

    /**
     * Unlike the press hook, the drag and release results are returned unchanged.
     */
    public boolean onScreenMouseDraggedEvent(Screen guiScreen, MouseButtonEvent event, double mouseX, double mouseY) {
        return ScreenEventHandler.getInstance().onScreenMouseDraggedEvent(guiScreen, event, mouseX, mouseY);
    }

    public boolean onScreenMouseReleasedEvent(Screen guiScreen, MouseButtonEvent event) {
        return ScreenEventHandler.getInstance().onScreenMouseReleasedEvent(guiScreen, event);
    }

    public void onScreenClosedEvent(Screen guiScreen) {
        ScreenEventHandler.getInstance().onScreenClosedEvent(guiScreen);
    }

    /**
     * The Minecraft argument is not used; the handler only needs to know that a connection
     * happened.
     */
    public void onPlayerConnect(Minecraft minecraft) {
        playerConnectHandler.onConnect();
    }

    public void onBlockUpdate(LevelAccessor world, BlockPos pos) {
        chunkMonitorHandler.onBlockUpdate(world, pos);
    }

    public void onChunkUpdate(LevelAccessor level, ChunkPos pos) {
        chunkMonitorHandler.onChunkUpdate(level, pos);
    }

    public void onChunkLoad(LevelAccessor level, ChunkAccess chunk) {
        chunkMonitorHandler.onChunkLoad(level, chunk);
    }

    public void onChunkDrop(LevelAccessor level, ChunkPos pos) {
        chunkMonitorHandler.onChunkDrop(level, pos);
    }
}
