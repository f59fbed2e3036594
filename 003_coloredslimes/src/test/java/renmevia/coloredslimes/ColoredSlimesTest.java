/*
 * These tests check the colour mod through registration, the config file, colour on spawn,
 * splitting, particles, rendering, the spawn rule and saving. Settings live in static ModConfigs
 * fields that some tests change directly. After each test the config file is therefore deleted and
 * registered again, so the defaults are written anew before being read.
 */
package renmevia.coloredslimes;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.*;
import net.minecraft.world.Difficulty;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.*;
import renmevia.coloredslimes.config.ModConfigs;

class ColoredSlimesTest {
	private final ServerLevel level = new ServerLevel(7L);
	/**
	 * SimpleConfig names its file name + .properties in the config folder, so this is the file the
	 * mod's config reads.
	 */
	private final Path config = FabricLoader.getInstance().getConfigDir().resolve("coloredslimesconfig.properties");

	@AfterEach
	void restoreDefaults() throws Exception {
		Files.deleteIfExists(config);
		ModConfigs.registerConfigs();
	}

	/**
	 * Spawns with the SPAWNER reason, then sets the size and the colour through the ISlime view.
	 */
	private Slime slime(EntityType<? extends Slime> type, DyeColor color, int size) {
		Slime slime = type.spawn(level, BlockPos.ZERO, EntitySpawnReason.SPAWNER);
		slime.setSize(size, true);
		((ISlime) slime).setColor(color);
		return slime;
	}

	@Test
	void startRegistersEverything() {
		assertSame(ModSetup.SLIME_PARTICLE, BuiltInRegistries.PARTICLE_TYPE.getValue(Identifier.parse("coloredslimes:colored_slime")));
		// The white slime ball item stacks only to 1.
		assertEquals(1, BuiltInRegistries.ITEM.getValue(Identifier.parse("coloredslimes:white_slime_ball")).getDefaultMaxStackSize());
		// A slime created without a colour set starts GREEN.
		assertEquals(DyeColor.GREEN, ((ISlime) EntityType.SLIME.create(level, EntitySpawnReason.LOAD)).getColor());
		assertInstanceOf(ColoredBreakingItemParticle.SlimeProvider.class, Minecraft.getInstance().particleEngine.providers.get(ModSetup.SLIME_PARTICLE));
	}

	@Test
	void configIsWrittenWithDefaultsAndReadBack() throws Exception {
		List<String> keys = Files.readAllLines(config).stream().filter(line -> line.contains("=")).toList();
		// Ten key lines are written, and weight 0 and replace_spawnrule false are among the
		// defaults.
		assertEquals(10, keys.size());
		assertTrue(keys.contains("weight=0") && keys.contains("replace_spawnrule=false"));
		// weight and replace_spawnrule get valid values, spawn_height_min gets a non-number, and
		// spawn_height_max is removed. The last two fall back to 50 and 255, giving 5, true, 50,
		// 255.
		Files.writeString(config, Files.readString(config).replace("weight=0", "weight=5").replace("replace_spawnrule=false", "replace_spawnrule=true")
				.replace("spawn_height_min=50", "spawn_height_min=high").replace("spawn_height_max=255", ""));
		ModConfigs.registerConfigs();
		assertEquals(List.of(5, true, 50, 255), List.of(ModConfigs.WEIGHT, ModConfigs.replaceSpawnRule, ModConfigs.spawnHeightMin, ModConfigs.spawnHeightMax));
	}

	@Test
	void spawningPicksADyeOnlyWhenConfigured() {
		Set<DyeColor> colors = new HashSet<>();
		for (int i = 0; i < 20; i++) {
			colors.add(((ISlime) EntityType.SLIME.spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL)).getColor());
		}
		// With random colouring on, twenty natural spawns should show more than three colours.
		assertTrue(colors.size() > 3);
		ModConfigs.randomColorWhenSpawning = false;
		// With random colouring off, a natural spawn keeps GREEN.
		assertEquals(DyeColor.GREEN, ((ISlime) EntityType.SLIME.spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL)).getColor());
	}

	@Test
	void colouredSlimesSplitIntoTheirColour() {
		slime(EntityType.SLIME, DyeColor.RED, 4).kill();
		// A killed red slime of size 4 leaves two to four children, each of size 2 and red.
		assertTrue(level.entities.size() >= 2 && level.entities.size() <= 4);
		level.entities.forEach(child -> assertEquals("2 RED", ((Slime) child).getSize() + " " + ((ISlime) child).getColor()));
		level.entities.clear();
		// A slime of size 1 leaves no children.
		slime(EntityType.SLIME, DyeColor.RED, 1).kill();
		assertTrue(level.entities.isEmpty());
		slime(EntityType.MAGMA_CUBE, DyeColor.RED, 4).kill();
		assertFalse(level.entities.isEmpty());
		// Magma cube children come out GREEN, so the colour is not passed on there.
		level.entities.forEach(child -> assertEquals(DyeColor.GREEN, ((ISlime) child).getColor()));
	}

	@Test
	void colouredSlimesGetATintedParticle() {
		// A client level over the server level lets addParticle reach the particle engine.
		Minecraft.getInstance().level = new ClientLevel(level);
		ColoredParticleOptions options = assertInstanceOf(ColoredParticleOptions.class, slime(EntityType.SLIME, DyeColor.RED, 2).getParticleType());
		assertEquals(ARGB.vector3fFromRGB24(DyeColor.RED.getTextColor()), options.getColor());
		Minecraft.getInstance().level.addParticle(options, 0, 0, 0, 0, 0, 0);
		List<Particle> particles = Minecraft.getInstance().particleEngine.particles;
		Particle particle = assertInstanceOf(ColoredBreakingItemParticle.class, particles.get(particles.size() - 1));
		// Red's text colour converts to channels 1, 0, 0, which the particle keeps as its colour.
		assertEquals(List.of(1.0F, 0.0F, 0.0F), List.of(particle.rCol, particle.gCol, particle.bCol));
		// A green slime uses the vanilla slime particle instead.
		assertSame(ParticleTypes.ITEM_SLIME, slime(EntityType.SLIME, DyeColor.GREEN, 2).getParticleType());
	}

	private List<SubmitNodeCollector.Submit> render(Slime slime) {
		SubmitNodeCollector collector = new SubmitNodeCollector();
		// The render state must carry the slime itself back.
		assertSame(slime, ((ISlimeRenderState) Minecraft.getInstance().getEntityRenderDispatcher().submit(slime, 1.0F, new PoseStack(), collector)).getMob());
		return collector.submits;
	}

	@Test
	void colouredSlimesAreDrawnTintedInsteadOfTheVanillaLayer() {
		List<SubmitNodeCollector.Submit> submits = render(slime(EntityType.SLIME, DyeColor.BLUE, 2));
		// There are two submissions, cutout then translucent, both with the mod's slime texture
		// and the dye's diffuse colour as tint.
		assertEquals("1 entity_cutout 2 entity_translucent", submits.get(0).order() + " " + submits.get(0).renderType().name() + " " + submits.get(1).order() + " " + submits.get(1).renderType().name());
		assertEquals(2, submits.size());
		submits.forEach(submit -> assertEquals(ClientData.SLIME_LOCATION.get(), submit.renderType().texture()));
		submits.forEach(submit -> assertEquals(DyeColor.BLUE.getTextureDiffuseColor(), submit.tint()));
		// A green slime is left to the vanilla outer layer texture.
		assertEquals(SlimeOuterLayer.SLIME_LOCATION, render(slime(EntityType.SLIME, DyeColor.GREEN, 2)).get(0).renderType().texture());
		Slime invisible = slime(EntityType.SLIME, DyeColor.BLUE, 2);
		invisible.setInvisible(true);
		// An invisible slime submits nothing.
		assertTrue(render(invisible).isEmpty());
	}

	private boolean spawnRule(BlockPos pos, EntitySpawnReason reason) {
		// Uses a fixed seed and the crowding settings as they currently stand in ModConfigs.
		return ModSetup.spawnRule(EntityType.SLIME, level, reason, pos, RandomSource.create(3L), false, 1000, ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning, ModConfigs.maxMobOfSameTypeAroundAreaWhenSpawning);
	}

	@Test
	void replacedSpawnRuleAnswersWithTheModsRule() {
		level.biome = new Holder<>(new Biome(), null, Set.of(BiomeTags.ALLOWS_SURFACE_SLIME_SPAWNS));
		level.environmentAttributes().values.put(EnvironmentAttributes.SURFACE_SLIME_SPAWN_CHANCE, 1.0F);
		BlockPos pos = new BlockPos(0, 100, 0);
		level.blocks.put(pos.below(), BlockState.STONE);
		ModConfigs.replaceSpawnRule = true;
		// Replacing the rule is not enough on its own: at weight 0 the answer stays false, and at
		// weight 1000 the same place passes.
		assertFalse(Slime.checkSlimeSpawnRules(EntityType.SLIME, level, EntitySpawnReason.NATURAL, pos, RandomSource.create(1L)), "weight 0 keeps vanilla");
		ModConfigs.WEIGHT = 1000;
		assertTrue(Slime.checkSlimeSpawnRules(EntityType.SLIME, level, EntitySpawnReason.NATURAL, pos, RandomSource.create(1L)));
	}

	@Test
	void spawnRuleChecksSkyCrowdingDifficultyAndPlace() {
		BlockPos surface = new BlockPos(0, 60, 0);
		// A spawner passes at y 60 where a natural spawn fails.
		assertFalse(spawnRule(surface, EntitySpawnReason.NATURAL), "no surface biome, too high for a slime chunk");
		assertTrue(spawnRule(surface, EntitySpawnReason.SPAWNER));
		// A sky darkened by 16 and, after it, peaceful difficulty each block even a spawner spawn.
		level.skyDarken = 16;
		assertFalse(spawnRule(surface, EntitySpawnReason.SPAWNER));
		level.skyDarken = 0;
		level.difficulty = Difficulty.PEACEFUL;
		assertFalse(spawnRule(surface, EntitySpawnReason.SPAWNER));
		level.difficulty = Difficulty.NORMAL;
		// With a check area of 8, three slimes already at the spot make it too crowded.
		ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning = 8;
		Stream.generate(() -> EntityType.SLIME.spawn(level, surface, EntitySpawnReason.SPAWNER)).limit(3).toList();
		assertFalse(spawnRule(surface, EntitySpawnReason.SPAWNER), "crowded");
		ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning = 0;
		// Allowing any biome still needs a solid block below and a height within bounds; y 300 is
		// above the default maximum of 255.
		ModConfigs.canSpawnInAnyBiome = true;
		level.environmentAttributes().values.put(EnvironmentAttributes.SURFACE_SLIME_SPAWN_CHANCE, 1.0F);
		assertFalse(spawnRule(surface, EntitySpawnReason.NATURAL), "air below");
		level.blocks.put(surface.below(), BlockState.STONE);
		assertTrue(spawnRule(surface, EntitySpawnReason.NATURAL));
		assertFalse(spawnRule(new BlockPos(0, 300, 0), EntitySpawnReason.NATURAL), "above the height bound");
		ModConfigs.canSpawnInAnyBiome = false;
		// One column per chunk, 16 apart, with stone below each. Across 400 chunks, a tenth of
		// them slime chunks and a tenth of those rolling a spawn, about 4 spawns are expected.
		long spawns = IntStream.range(0, 400).filter(x -> level.setBlock(new BlockPos(x * 16, 19, 0), BlockState.STONE, 3) && spawnRule(new BlockPos(x * 16, 20, 0), EntitySpawnReason.NATURAL)).count();
		assertTrue(spawns > 0 && spawns < 40, "one slime chunk in ten, then one roll in ten: " + spawns);
	}

	@Test
	void colourAndParticleOptionsSurviveSavingAndTheNetwork() {
		Slime loaded = EntityType.SLIME.create(level, EntitySpawnReason.LOAD);
		// A saved purple slime loads back purple.
		loaded.load(slime(EntityType.SLIME, DyeColor.PURPLE, 2).saveWithoutId(new CompoundTag()));
		assertEquals(DyeColor.PURPLE, ((ISlime) loaded).getColor());
		ColoredParticleOptions options = new ColoredParticleOptions(0x3366FF, 2.0F);
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		ColoredParticleOptions.STREAM_CODEC.encode(buffer, options);
		// Both the codec and the stream codec must return the colour and the scale 2.0.
		for (ColoredParticleOptions copy : List.of(ColoredParticleOptions.CODEC.codec().decode(ColoredParticleOptions.CODEC.codec().encode(options)), ColoredParticleOptions.STREAM_CODEC.decode(buffer))) {
			assertEquals(options.getColor(), copy.getColor());
			assertEquals(2.0F, copy.getScale());
		}
	}
}
