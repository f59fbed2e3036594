/*
 * Runs three scripted stages against one shared ServerLevel and player (shoulder cats, then
 * coloured slimes, then JourneyMap) and prints what it observes to standard output. main adds the
 * player to the level and connects the client before any stage runs. Between the first two stages
 * it removes every entity but the player. Helpers fake input: press sets the crosshair target,
 * clicks a key and ticks the client; submits and frame collect render submissions or draw lists.
 * slime and split build or kill slimes of a chosen colour and size. The stages change global state
 * (the config file, ModConfigs fields, the level's biome and blocks, client options), and only
 * some of it is put back.
 */
package example;

import static com.zalrario.shouldercats.test.ShoulderCatsVisualTestServer.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zalrario.shouldercats.shoulder.*;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.text.NumberFormat;
import java.util.*;
import java.util.stream.Stream;
import journeymap.client.JourneymapClient;
import journeymap.client.event.handlers.ChunkMonitorHandler;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.chat.ChatListener;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import org.joml.Vector3f;
import renmevia.coloredslimes.*;
import renmevia.coloredslimes.config.ModConfigs;

/**
 * Plays the game's part in a short session with the three mods that the stand-in loader started,
 * and prints what each mod's code did.
 */
public class Main {
    /**
     * The client and the level are shared by all three stages, so entities, config values and
     * client options left by one stage are still present in the next.
     */
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    private static final ServerLevel LEVEL = new ServerLevel(20261216L);

    public static void main(String[] args) throws Exception {
        ServerPlayer player = new ServerPlayer(LEVEL);
        // The player joins the level and the client connects before any stage, so client-side
        // calls in the stages have a level and a connection to work with.
        LEVEL.addFreshEntity(player);
        MINECRAFT.connect(LEVEL, player);
        shoulderCats(player);
        // Drops every entity except the player, so cats spawned by the first stage do not stay in
        // the level during the slime and map stages.
        LEVEL.entities.removeIf(entity -> entity != player);
        coloredSlimes();
        journeyMap(player);
    }

    private static void shoulderCats(ServerPlayer player) {
        // Key codes are cast to char for printing; letter keys use the ASCII code of their
        // capital, so 66 prints as B and 71 as G, the two keys pressed below.
        System.out.println("shouldercats: receivers " + ServerPlayNetworking.RECEIVERS.keySet() + ", keys " + KeyMapping.ALL.values().stream().map(key -> key.getName() + "=" + (char) key.key).toList());
        // The reply is read as comma-separated entries with an entity id after the '='; if that
        // part is not an int, parseInt throws and the run stops.
        for (String id : spawnTestCats(player).split(",")) {
            press(66, LEVEL.getEntity(Integer.parseInt(id.split("=")[1])));
            System.out.println("B on " + id + ": \"" + player.overlayMessage.getString() + "\"");
        }
        // The cast works only if the player class implements CatShoulderDataHolder; otherwise a
        // ClassCastException ends the run here.
        CatShoulderDataHolder holder = (CatShoulderDataHolder) player;
        validateShoulders(holder);
        LEVEL.tick();
        System.out.println("after a tick: " + holder.shouldercats$getLeftTexturePath() + " collar " + holder.shouldercats$getLeftCollarColorId()
            + ", " + holder.shouldercats$getRightTexturePath() + " baby " + holder.shouldercats$isRightBaby());
        System.out.println("drawn: " + submits(player));
        // Sounds recorded so far are dropped, so the printed list holds only those from the 600
        // ticks and from playHiss.
        LEVEL.sounds.clear();
        for (int tick = 0; tick < 600; tick++) {
            LEVEL.tick();
        }
        ShoulderCatSounds.playHiss(player);
        System.out.println("600 ticks, then playHiss: " + LEVEL.sounds.stream().map(sound -> sound.location().path()).toList());
        forceOneBlockFall(player);
        // G is pressed with a null target, which clears the client's hit result instead of aiming
        // at a cat.
        press(71, null);
        System.out.println("G: " + validateDroppedCats(player) + ", " + describeNearbyCats(player) + ", shoulders " + holder.shouldercats$hasLeftCat() + " " + holder.shouldercats$hasRightCat());
        beginProtectionAuraTest(player);
        // Prints the types of the last two entities in the level's list; with fewer than two, skip
        // gets a negative count and Stream.skip throws IllegalArgumentException.
        System.out.println("aura test spawned " + LEVEL.entities.stream().skip(LEVEL.entities.size() - 2).map(entity -> EntityType.getKey(entity.getType())).toList());
    }

    /**
     * The hit result is set before the click and the tick, so code running in that tick sees
     * target under the crosshair, or nothing when target is null.
     */
    private static void press(int key, Entity target) {
        MINECRAFT.hitResult = target == null ? null : new EntityHitResult(target);
        KeyMapping.click(key);
        MINECRAFT.tick();
    }

    /**
     * Submits entity at partial tick 1.0 into a fresh collector and formats each submission; the
     * tint prints as unpadded hex, so 0xFFFFFFFF gives ffffffff and 0x00FF00 gives ff00.
     */
    private static List<String> submits(Entity entity) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        MINECRAFT.getEntityRenderDispatcher().submit(entity, 1.0F, new PoseStack(), collector);
        return collector.submits.stream().map(submit -> submit.order() + " " + submit.model().getClass().getSimpleName() + " " + submit.renderType().name() + " " + submit.renderType().texture()
            + " #" + Integer.toHexString(submit.tint()) + " at " + submit.pose().getTranslation(new Vector3f()).toString(NumberFormat.getInstance())).toList();
    }

    private static void coloredSlimes() throws Exception {
        System.out.println("coloredslimes: " + BuiltInRegistries.PARTICLE_TYPE.getKey(ModSetup.SLIME_PARTICLE) + ", white_slime_ball stacks to "
            + BuiltInRegistries.ITEM.getValue(Identifier.parse("coloredslimes:white_slime_ball")).getDefaultMaxStackSize() + ", a new slime is "
            + color(EntityType.SLIME.create(LEVEL, EntitySpawnReason.LOAD)));
        Path config = FabricLoader.getInstance().getConfigDir().resolve("coloredslimesconfig.properties");
        // Only lines containing '=' are printed, which skips lines without a key=value pair, such
        // as blank ones.
        System.out.println(config + ": " + Files.readAllLines(config).stream().filter(line -> line.contains("=")).toList());
        // Each pattern replaces from its match to the line end, because . does not match a
        // newline; a match can start anywhere in a line, so max_weight=3 would also become
        // max_weight=1000.
        Files.writeString(config, Files.readString(config).replaceAll("weight=.*", "weight=1000").replaceAll("replace_spawnrule=.*", "replace_spawnrule=true")
            .replaceAll("spawn_height_max=.*", "spawn_height_max=x"));
        // Reloads the values from the rewritten file; spawn_height_max=x is not a number, so the
        // printed value shows what loading keeps for an unparsable entry.
        ModConfigs.registerConfigs();
        System.out.println("after weight=1000, replace_spawnrule=true, spawn_height_max=x: " + ModConfigs.WEIGHT + ", " + ModConfigs.replaceSpawnRule + ", " + ModConfigs.spawnHeightMax);
        // Five natural spawns at the origin, each colour recorded while randomColorWhenSpawning is
        // still true.
        List<String> colors = Stream.generate(() -> color(EntityType.SLIME.spawn(LEVEL, BlockPos.ZERO, EntitySpawnReason.NATURAL))).limit(5).toList();
        // Turned off for one spawn only and then restored, so later spawns in this stage get
        // random colours again.
        ModConfigs.randomColorWhenSpawning = false;
        System.out.println("spawned " + colors + ", without random colours " + color(EntityType.SLIME.spawn(LEVEL, BlockPos.ZERO, EntitySpawnReason.NATURAL)));
        ModConfigs.randomColorWhenSpawning = true;
        // Empties the level, player included, so each list read after a kill below holds only
        // slimes.
        LEVEL.entities.clear();
        System.out.println("split: red size 4 -> " + split(EntityType.SLIME, DyeColor.RED, 4) + ", green size 4 -> " + split(EntityType.SLIME, DyeColor.GREEN, 4)
            + ", red magma cube -> " + split(EntityType.MAGMA_CUBE, DyeColor.RED, 4));
        Slime blue = slime(EntityType.SLIME, DyeColor.BLUE, 2);
        MINECRAFT.level.addParticle(blue.getParticleType(), 0, 64, 0, 0, 0, 0);
        // Index 0 is the particle just added only if the engine held none before; get(0) throws if
        // nothing was added.
        Particle particle = MINECRAFT.particleEngine.particles.get(0);
        System.out.println("blue slime: " + blue.getParticleType().getClass().getSimpleName() + " drawn by " + particle.getClass().getSimpleName()
            + " in " + particle.rCol + "," + particle.gCol + "," + particle.bCol);
        System.out.println("blue slime " + submits(blue) + "; green " + submits(slime(EntityType.SLIME, DyeColor.GREEN, 2)));
        // With the surface-slime tag, a spawn chance of 1.0 and stone below Y 100, the check runs
        // twice at one spot: first with replaceSpawnRule true from the rewritten config, then with
        // it false.
        LEVEL.biome = new Holder<>(new Biome(), null, Set.of(BiomeTags.ALLOWS_SURFACE_SLIME_SPAWNS));
        LEVEL.environmentAttributes().values.put(EnvironmentAttributes.SURFACE_SLIME_SPAWN_CHANCE, 1.0F);
        BlockPos surface = new BlockPos(0, 100, 0);
        LEVEL.blocks.put(surface.below(), BlockState.STONE);
        boolean replaced = Slime.checkSlimeSpawnRules(EntityType.SLIME, LEVEL, EntitySpawnReason.NATURAL, surface, LEVEL.getRandom());
        // replaceSpawnRule stays false after this; the second check draws further numbers from the
        // same level random as the first.
        ModConfigs.replaceSpawnRule = false;
        System.out.println("spawn at Y 100 on stone in a surface biome: mod's rule " + replaced
            + ", vanilla " + Slime.checkSlimeSpawnRules(EntityType.SLIME, LEVEL, EntitySpawnReason.NATURAL, surface, LEVEL.getRandom()));
        Slime loaded = EntityType.SLIME.create(LEVEL, EntitySpawnReason.LOAD);
        // The blue slime's saved tag is loaded into a freshly created slime, so the printed colour
        // shows whether colour survives saving.
        loaded.load(blue.saveWithoutId(new CompoundTag()));
        ColoredParticleOptions options = new ColoredParticleOptions(0x3366FF, 2.0F);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        // The buffer must be written before STREAM_CODEC.decode reads it back; the NBT round trip
        // goes through CODEC's codec() form instead.
        ColoredParticleOptions.STREAM_CODEC.encode(buffer, options);
        System.out.println("a saved blue slime loads " + color(loaded) + "; #3366ff x2 through CODEC and STREAM_CODEC: " + Stream.of(ColoredParticleOptions.CODEC.codec().decode(
            ColoredParticleOptions.CODEC.codec().encode(options)), ColoredParticleOptions.STREAM_CODEC.decode(buffer))
            .map(copy -> copy.getColor().toString(NumberFormat.getInstance()) + " x" + copy.getScale()).toList());
    }

    private static String color(Slime slime) {
        // Casts to ISlime; a slime that does not implement it throws ClassCastException.
        return ((ISlime) slime).getColor().toString();
    }

    private static Slime slime(EntityType<? extends Slime> type, DyeColor color, int size) {
        Slime slime = type.spawn(LEVEL, BlockPos.ZERO, EntitySpawnReason.SPAWNER);
        // Size and colour are set after spawning, overwriting whatever the spawn chose; true also
        // resets health to the new size's maximum.
        slime.setSize(size, true);
        ((ISlime) slime).setColor(color);
        return slime;
    }

    private static List<String> split(EntityType<? extends Slime> type, DyeColor color, int size) {
        // The children are read straight from the level as size, a space, then colour; every
        // entity is cast to Slime, so the level must hold only slimes here.
        slime(type, color, size).kill();
        List<String> children = LEVEL.entities.stream().map(child -> ((Slime) child).getSize() + " " + color((Slime) child)).toList();
        LEVEL.entities.clear();
        return children;
    }

    private static List<String> frame() {
        // Renders one frame at partial tick 1.0 and returns the list of what it drew.
        return MINECRAFT.gameRenderer.render(1.0F).drawn;
    }

    private static void journeyMap(ServerPlayer player) throws Exception {
        System.out.print("journeymap: listeners");
        // Reads each holder's public fields by reflection; field.get(null) works because they are
        // static, and each must hold an Event or the cast throws.
        for (Class<?> events : List.of(ClientTickEvents.class, ClientChunkEvents.class, ClientReceiveMessageEvents.class, ClientPlayConnectionEvents.class, ScreenEvents.class)) {
            for (Field field : events.getFields()) {
                System.out.print(" " + field.getName() + "=" + ((Event<?>) field.get(null)).listeners.size());
            }
        }
        ChunkMonitorHandler chunks = ChunkMonitorHandler.getInstance();
        // Block X 20 lies in chunk X 1 (20 >> 4), so the player stands in the middle of the three
        // chunks at Z 0 loaded next.
        player.setPos(20.0D, 64.0D, 5.0D);
        for (int x = 0; x < 3; x++) {
            MINECRAFT.level.receiveChunk(x, 0);
        }
        MINECRAFT.tick();
        System.out.print("\n3 chunks loaded and a tick: mapped " + chunks.getMappedChunks());
        // X 40 falls in chunk 2 (40 >> 4) and Z 3 in chunk 0, one of the loaded chunks.
        MINECRAFT.level.setBlock(new BlockPos(40, 64, 3), BlockState.STONE, 3);
        System.out.print("; a block update, waiting " + chunks.getWaitingChunks());
        MINECRAFT.tick();
        MINECRAFT.level.dropChunk(0, 0);
        System.out.println(", then " + chunks.getWaitingChunks() + "; chunk 0,0 dropped: mapped " + chunks.getMappedChunks());
        System.out.print("HUD in slot First: " + frame());
        MINECRAFT.getConnection().sendCommand("jmc hud AfterScoreboard");
        // subList(0, 3) needs at least three drawn entries or it throws.
        System.out.println("; after /jmc hud AfterScoreboard: " + frame().subList(0, 3));
        // One valid waypoint, a return to the First slot, an unknown subcommand and a waypoint
        // with a non-numeric X; the chat list printed next shows what the last two produced.
        for (String command : List.of("jmc waypoint 10 70 -5 Camp", "jmc hud First", "jmc foo", "jmc waypoint x 1 2")) {
            MINECRAFT.getConnection().sendCommand(command);
        }
        System.out.println("waypoints " + JourneymapClient.getInstance().getWaypoints() + ", HUD slot " + JourneymapClient.getInstance().getActiveMiniMapProperties().hudRenderLayer.get()
            + ", chat " + MINECRAFT.gui.getChat().messages.stream().map(message -> message.content().getString()).toList());
        // The frame is captured before hideGui is set, and hideGui is reset afterwards, so only
        // the second frame has the GUI hidden.
        List<String> frame = frame();
        MINECRAFT.options.hideGui = true;
        System.out.println("beacons " + frame.subList(0, 2) + "; with the GUI hidden " + frame().subList(0, 2));
        MINECRAFT.options.hideGui = false;
        // Chat is emptied so the next printout holds only the three messages handled below.
        MINECRAFT.gui.getChat().messages.clear();
        ChatListener chat = MINECRAFT.getChatListener();
        Component signed = Component.literal("meet at [x:100, y:64, z:-20]");
        // The signed line carries a one-byte signature; the unsigned line passes null as its
        // message, and the system line passes true as its second argument.
        chat.handlePlayerChatMessage(signed, new PlayerChatMessage(signed, new MessageSignature(new byte[]{1})));
        chat.handlePlayerChatMessage(Component.literal("unsigned [x:1, y:2, z:3]"), null);
        chat.handleSystemMessage(Component.literal("game [x:4, y:5, z:6]"), true);
        // Each content is cast to MutableComponent, so content of any other Component type would
        // throw; null click events are filtered out.
        System.out.println("chat: " + MINECRAFT.gui.getChat().messages.stream().map(message -> message.content().getString() + " (" + message.signature() + ", " + message.tag() + ", "
            + ((MutableComponent) message.content()).siblings.stream().map(part -> ((MutableComponent) part).getStyle().getClickEvent()).filter(click -> click != null).toList() + ")").toList());
        // An empty anonymous subclass, needed because Screen is abstract.
        Screen screen = new Screen(Component.literal("Inventory")) { };
        MINECRAFT.setScreen(screen);
        List<String> drawn = frame();
        // A press and release at 310,10, then the minimap's enabled flag is read; a second press
        // at 100,100 with no release comes before the screen closes.
        MINECRAFT.mouseHandler.onPress(new MouseButtonEvent(310, 10, 0));
        MINECRAFT.mouseHandler.onRelease(new MouseButtonEvent(310, 10, 0));
        boolean shown = JourneymapClient.getInstance().getActiveMiniMapProperties().enabled.get();
        MINECRAFT.mouseHandler.onPress(new MouseButtonEvent(100, 100, 0));
        MINECRAFT.setScreen(null);
        // Takes the last two draws of the frame captured while the screen was open; fewer than two
        // would throw.
        System.out.println("screen drew " + drawn.subList(drawn.size() - 2, drawn.size()) + "; the button pressed, the minimap shows: " + shown + "; the screen received " + screen.received);
        // Connecting again to the same level and player stands for a world change before the
        // mapped chunks are printed.
        MINECRAFT.connect(LEVEL, player);
        System.out.println("after changing worlds: mapped " + chunks.getMappedChunks());
    }
}
