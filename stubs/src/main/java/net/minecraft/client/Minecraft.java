// Stand-in for Minecraft 26.1's client: the one game instance.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.multiplayer.chat.ChatListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final Options options = new Options();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final GameRenderer gameRenderer = new GameRenderer();
    private final ChatListener chatListener = new ChatListener();
    private EntityRenderDispatcher entityRenderDispatcher;
    private ClientPacketListener connection;
    public ClientLevel level;
    public Player player;
    public HitResult hitResult;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Only fires the end-tick listeners; the game's tick also advances the world, screens and
     * input.
     */
    public void tick() { ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this)); }
    public ChatListener getChatListener() { return chatListener; }
    public ClientPacketListener getConnection() { return connection; }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        if (entityRenderDispatcher == null) {
            entityRenderDispatcher = new EntityRenderDispatcher();
        }
        return entityRenderDispatcher;
    }

    public void connect(ServerLevel server, Player player) {
        updateLevelInEngines(new ClientLevel(server));
        this.player = player;
        connection = new ClientPacketListener();
        // The sender is null here, where Fabric API passes a packet sender.
        ClientPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(connection, null, this));
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.onPlayDisconnect(connection, this));
        updateLevelInEngines(null);
        player = null;
        connection = null;
    }

    /**
     * Only stores the level; the game also switches its renderers and engines to it.
     */
    private void updateLevelInEngines(ClientLevel level) { this.level = level; }

    public void setScreen(Screen screen) {
        if (this.screen != null) {
            Screen old = this.screen;
            ScreenEvents.remove(old).listeners.forEach(listener -> listener.onRemove(old));
        }
        this.screen = screen;
        if (screen != null) {
            screen.fabricEvents.clear();
            // The scaled size is fixed at 320 by 240 instead of coming from the window.
            ScreenEvents.BEFORE_INIT.listeners.forEach(listener -> listener.beforeInit(this, screen, 320, 240));
            screen.init(320, 240);
            ScreenEvents.AFTER_INIT.listeners.forEach(listener -> listener.afterInit(this, screen, 320, 240));
        }
    }
}
