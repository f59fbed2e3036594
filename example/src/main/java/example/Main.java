package example;

import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import com.zalrario.shouldercats.shoulder.CatShoulderDataHolder;
import com.zalrario.shouldercats.shoulder.ShoulderCatSounds;
import com.zalrario.shouldercats.shoulder.ShoulderCatStorageAccess;
import com.zalrario.shouldercats.test.ProtectionAuraVisualTest;
import com.zalrario.shouldercats.test.ShoulderCatsVisualTestServer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.phys.EntityHitResult;
import org.joml.Vector3f;
import renmevia.coloredslimes.ColoredParticleOptions;
import renmevia.coloredslimes.ISlime;
import renmevia.coloredslimes.ModSetup;
import renmevia.coloredslimes.config.ModConfigs;

/**
 * Plays the game's part in a short session with all three mods loaded by the stand-in loader, and
 * prints what each mod's code did.
 */
public class Main {
    private static final Minecraft MINECRAFT = Minecraft.getInstance();

    public static void main(String[] args) throws Exception {
        ServerLevel level = new ServerLevel(20261216L);
        MINECRAFT.level = new ClientLevel(level);
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        MINECRAFT.player = player;
        System.out.println("== 001_shouldercats");
        shoulderCats(level, player);
        level.entities.removeIf(entity -> entity != player);
        System.out.println("== 003_coloredslimes");
        coloredSlimes(level);
    }

    private static void shoulderCats(ServerLevel level, ServerPlayer player) {
        System.out.println("SC1 start: receivers for " + ServerPlayNetworking.RECEIVERS.keySet() + "; keys " + KeyMapping.ALL.values().stream()
            .map(key -> key.getName() + "=" + (char) key.key + " in " + key.getCategory().id()).toList() + "; tick listeners " + ClientTickEvents.END_CLIENT_TICK.listeners.size()
            + "; player renderer layers " + ((LivingEntityRenderer<?, ?, ?>) MINECRAFT.getEntityRenderDispatcher().getRenderer(player)).layers.stream().map(layer -> layer.getClass().getSimpleName()).toList());
        String ids = ShoulderCatsVisualTestServer.spawnTestCats(player);
        Cat stray = EntityType.CAT.create(level, EntitySpawnReason.NATURAL);
        level.addFreshEntity(stray);
        System.out.println("SC7 spawnTestCats: " + ids + "; B on an untamed cat: " + press(66, stray) + ", cats in the world " + ShoulderCatsVisualTestServer.describeNearbyCats(player));
        for (String id : ids.split(",")) {
            System.out.println("SC2 B on " + id + ": " + press(66, level.getEntity(Integer.parseInt(id.substring(id.indexOf('=') + 1)))) + ", overlay \"" + player.overlayMessage.getString() + "\"");
        }
        ShoulderCatsVisualTestServer.validateShoulders((CatShoulderDataHolder) player);
        level.tick();
        CatShoulderDataHolder holder = (CatShoulderDataHolder) player;
        System.out.println("SC6 snapshots after a tick: left " + holder.shouldercats$getLeftTexturePath() + " collar " + holder.shouldercats$getLeftCollarColorId() + " baby " + holder.shouldercats$isLeftBaby()
            + " " + holder.shouldercats$getLeftName() + "; right " + holder.shouldercats$getRightTexturePath() + " collar " + holder.shouldercats$getRightCollarColorId() + " baby " + holder.shouldercats$isRightBaby()
            + " " + holder.shouldercats$getRightName() + "; validateShoulders passed, cats in the world: " + ShoulderCatsVisualTestServer.describeNearbyCats(player));
        SubmitNodeCollector collector = new SubmitNodeCollector();
        MINECRAFT.getEntityRenderDispatcher().submit(player, 1.0F, new PoseStack(), collector);
        System.out.println("SC4 drawing: " + collector.submits.stream().map(submit -> submit.model().getClass().getSimpleName() + " " + submit.renderType().texture()
            + " tint " + Integer.toHexString(submit.tint()) + " at " + submit.pose().getTranslation(new Vector3f())).toList());
        level.sounds.clear();
        for (int tick = 0; tick < 600; tick++) {
            level.tick();
        }
        ShoulderCatSounds.playHiss(player);
        System.out.println("SC5 sounds in 600 ticks with cats aboard: " + level.sounds);
        ShoulderCatsVisualTestServer.forceOneBlockFall(player);
        System.out.println("SC3 G: " + press(71, null) + ", shoulders empty: " + ((ShoulderCatStorageAccess) player).shouldercats$getStoredLeftCat().isEmpty()
            + " " + ((ShoulderCatStorageAccess) player).shouldercats$getStoredRightCat().isEmpty() + "; validateDroppedCats " + ShoulderCatsVisualTestServer.validateDroppedCats(player)
            + ": " + ShoulderCatsVisualTestServer.describeNearbyCats(player));
        ProtectionAuraVisualTest aura = ShoulderCatsVisualTestServer.beginProtectionAuraTest(player);
        System.out.println("SC7 protection aura test: " + EntityType.getKey(aura.creeper.getType()) + " and " + EntityType.getKey(aura.phantom.getType()) + " near the player");
    }

    private static String press(int key, Entity target) {
        MINECRAFT.hitResult = target == null ? null : new EntityHitResult(target);
        KeyMapping.click(key);
        MINECRAFT.tick();
        return "pressed " + (char) key;
    }

    private static void coloredSlimes(ServerLevel level) throws Exception {
        System.out.println("CS1 start: " + BuiltInRegistries.PARTICLE_TYPE.getKey(ModSetup.SLIME_PARTICLE) + " registered, white slime ball stacks to "
            + BuiltInRegistries.ITEM.getValue(Identifier.parse("coloredslimes:white_slime_ball")).getDefaultMaxStackSize() + ", a new slime is "
            + color(EntityType.SLIME.create(level, EntitySpawnReason.LOAD)) + ", provider: " + MINECRAFT.particleEngine.providers.get(ModSetup.SLIME_PARTICLE).getClass().getSimpleName());
        Path config = FabricLoader.getInstance().getConfigDir().resolve("coloredslimesconfig.properties");
        System.out.println("CS2 config: " + config + " has " + Files.readAllLines(config).stream().filter(line -> line.contains("=")).count() + " keys, weight=" + ModConfigs.WEIGHT);
        Files.writeString(config, Files.readString(config).replaceAll("weight=.*", "weight=1000").replaceAll("replace_spawnrule=.*", "replace_spawnrule=true").replaceAll("spawn_height_max=.*", "spawn_height_max=x"));
        ModConfigs.registerConfigs();
        System.out.println("CS2 edited to weight=1000, replace_spawnrule=true, spawn_height_max=x, next start reads " + ModConfigs.WEIGHT + ", " + ModConfigs.replaceSpawnRule + ", " + ModConfigs.spawnHeightMax);

        List<String> colors = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            colors.add(color(EntityType.SLIME.spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL)));
        }
        ModConfigs.randomColorWhenSpawning = false;
        System.out.println("CS3 spawned " + colors + ", without random colours " + color(EntityType.SLIME.spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL)));
        ModConfigs.randomColorWhenSpawning = true;
        level.entities.clear();

        System.out.println("CS4 split: red size 4 -> " + split(level, EntityType.SLIME, DyeColor.RED, 4) + ", green size 4 -> " + split(level, EntityType.SLIME, DyeColor.GREEN, 4)
            + ", red size 1 -> " + split(level, EntityType.SLIME, DyeColor.RED, 1) + ", red magma cube size 4 -> " + split(level, EntityType.MAGMA_CUBE, DyeColor.RED, 4));

        Slime blue = slime(level, EntityType.SLIME, DyeColor.BLUE, 2);
        MINECRAFT.level.addParticle(blue.getParticleType(), 0, 64, 0, 0, 0, 0);
        Particle particle = MINECRAFT.particleEngine.particles.get(0);
        System.out.println("CS5 blue slime particle: " + blue.getParticleType().getClass().getSimpleName() + " drawn as " + particle.getClass().getSimpleName()
            + " coloured " + particle.rCol + "," + particle.gCol + "," + particle.bCol + "; green slime particle is vanilla ITEM_SLIME: " + (slime(level, EntityType.SLIME, DyeColor.GREEN, 2).getParticleType() == ParticleTypes.ITEM_SLIME));

        Slime invisible = slime(level, EntityType.SLIME, DyeColor.BLUE, 2);
        invisible.setInvisible(true);
        System.out.println("CS6 blue slime submits " + render(blue) + "; green " + render(slime(level, EntityType.SLIME, DyeColor.GREEN, 2)) + "; invisible blue " + render(invisible));

        level.biome = new Holder<>(new Biome(), null, Set.of(BiomeTags.ALLOWS_SURFACE_SLIME_SPAWNS));
        level.environmentAttributes().values.put(EnvironmentAttributes.SURFACE_SLIME_SPAWN_CHANCE, 1.0F);
        BlockPos surface = new BlockPos(0, 100, 0);
        level.blocks.put(surface.below(), BlockState.STONE);
        boolean replaced = Slime.checkSlimeSpawnRules(EntityType.SLIME, level, EntitySpawnReason.NATURAL, surface, level.getRandom());
        ModConfigs.replaceSpawnRule = false;
        System.out.println("CS7 spawn at Y 100 on stone in a surface biome: mod rule " + replaced + ", vanilla " + Slime.checkSlimeSpawnRules(EntityType.SLIME, level, EntitySpawnReason.NATURAL, surface, level.getRandom()));

        Slime loaded = EntityType.SLIME.create(level, EntitySpawnReason.LOAD);
        loaded.load(blue.saveWithoutId(new CompoundTag()));
        ColoredParticleOptions options = new ColoredParticleOptions(0x3366FF, 2.0F);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        ColoredParticleOptions.STREAM_CODEC.encode(buffer, options);
        System.out.println("CS8 blue slime saved and loaded: " + color(loaded) + "; options 3366ff/2.0 through CODEC: "
            + ColoredParticleOptions.CODEC.codec().decode(ColoredParticleOptions.CODEC.codec().encode(options)).getColor()
            + ", through STREAM_CODEC: " + ColoredParticleOptions.STREAM_CODEC.decode(buffer).getColor());
    }

    private static String color(Slime slime) {
        return ((ISlime) slime).getColor().toString();
    }

    private static Slime slime(ServerLevel level, EntityType<? extends Slime> type, DyeColor color, int size) {
        Slime slime = type.spawn(level, BlockPos.ZERO, EntitySpawnReason.SPAWNER);
        slime.setSize(size, true);
        ((ISlime) slime).setColor(color);
        return slime;
    }

    private static String split(ServerLevel level, EntityType<? extends Slime> type, DyeColor color, int size) {
        slime(level, type, color, size).kill();
        List<String> children = level.entities.stream().map(child -> ((Slime) child).getSize() + " " + color((Slime) child)).toList();
        level.entities.clear();
        return children.toString();
    }

    private static String render(Slime slime) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        MINECRAFT.getEntityRenderDispatcher().submit(slime, 1.0F, new PoseStack(), collector);
        return collector.submits.stream().map(submit -> submit.order() + " " + submit.renderType() + " " + Integer.toHexString(submit.tint())).toList().toString();
    }
}
