/*
 * On initialization, loads the spawn configuration and then registers the colored slime particle
 * type. The item, particle type and per-entity color attachment are built when the class
 * initializes, which happens before onInitialize runs. spawnRule is a standalone spawn predicate
 * that reads the ModConfigs fields, so it sees file values only after registerConfigs has run.
 */
package renmevia.coloredslimes;

import renmevia.coloredslimes.config.ModConfigs;
import renmevia.libs.helper.ModResourceLocation;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.phys.AABB;

public class ModSetup implements ModInitializer {
	
	public static final String MODID = "coloredslimes";

	@Override
	public void onInitialize() {
		// Fills the ModConfigs fields that spawnRule reads; until this runs they hold their
		// defaults.
		ModConfigs.registerConfigs();

		// createParticleType(...) below only builds the type; the registry entry for it is made
		// here.
		Registry.register(BuiltInRegistries.PARTICLE_TYPE, new ModResourceLocation(MODID, "colored_slime").get(), SLIME_PARTICLE);
	}
	
	/**
	 * DATA_COLOR stores this color's integer dye id as its initial value, not the enum itself.
	 */
	public static final DyeColor DEFAULT_COLOR = DyeColor.GREEN;
	
	/*
	 * The color attached to each slime entity, persisted and synced to clients.
	 * So, each slime will have its own color.
	 *
	 */
	public static final AttachmentType<Integer> DATA_COLOR = AttachmentRegistry.create(
			new ModResourceLocation(MODID, "color").get(),
			builder -> builder.initializer(() -> DEFAULT_COLOR.getId())
				.persistent(Codec.INT)
				.syncWith(ByteBufCodecs.INT, AttachmentSyncPredicate.all())
			);
	
	/**
	 * Registered as the class initializes, with a stack size of 1; the same name goes to itemid
	 * and to registerItem, so the item's id and its registry entry agree.
	 */
	public static final Item WHITE_SLIME_BALL = registerItem("white_slime_ball", new Item(new Item.Properties().stacksTo(1).setId(itemid("white_slime_ball"))));
	/**
	 * Built here but registered only in onInitialize; both factories ignore their argument and
	 * return the shared static codecs.
	 */
	public static final ParticleType<ColoredParticleOptions> SLIME_PARTICLE = createParticleType(
			"colored_slime", false, particleType -> ColoredParticleOptions.CODEC, particleType -> ColoredParticleOptions.STREAM_CODEC
	);
	/**
	 * Registers under MODID:pName and returns the same instance, so the call can initialize a
	 * constant directly.
	 */
	public static Item registerItem(String pName, Item pItem) {
		return Registry.register(BuiltInRegistries.ITEM, new ModResourceLocation(MODID, pName).get(), pItem);
	}
	
	public static ResourceKey<Item> itemid(String idString) {
		return ResourceKey.create(Registries.ITEM, new ModResourceLocation(MODID, idString).get());
	}
	
	/**
	 * Wraps the two factories in an anonymous ParticleType. Each codec() or streamCodec() call
	 * applies its factory to the type itself, with no caching, and pOverrideLimiter goes to the
	 * ParticleType constructor.
	 */
	public static <T extends ParticleOptions> ParticleType<T> createParticleType(
            String pName, boolean pOverrideLimiter, Function<ParticleType<T>, MapCodec<T>> pCodecFactory, Function<ParticleType<T>, StreamCodec<? super RegistryFriendlyByteBuf, T>> pStreamCodecFactory
        ) {
            return new ParticleType<T>(pOverrideLimiter) {
                @Override
                public MapCodec<T> codec() {
                    return pCodecFactory.apply(this);
                }

                @Override
                public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() {
                    return pStreamCodecFactory.apply(this);
                }
            };
        }
	
	/**
	 * Returns true only if these gates pass in order: sky brightness, a weighted roll and an
	 * optional crowding cap. After that the difficulty must not be peaceful, and then a spawner
	 * reason, the surface path or the slime-chunk path must succeed.
	 */
	public static <T extends Mob> boolean spawnRule(
	        EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random, boolean spawnsInWater, int spawnChanceBasedOnWeight, int checkAreaSizeForMobsOfSameTypeWhenSpawning, int maxMobOfSameTypeAroundAreaWhenSpawning
	    ) {
	        // Dimensions with fixed time are refused outright; otherwise sky darkening must lie
	        // inside the configured range, inclusive at both ends.
	        boolean canSpawn = !level.dimensionType().hasFixedTime() && level.getLevel().getSkyDarken() >= ModConfigs.skyBrightnessLevelMin && level.getLevel().getSkyDarken() <= ModConfigs.skyBrightnessLevelMax;
	        if (!canSpawn) {return false;}
	        
	        // Edit the spawn chance
	        int spawnChance = 1000 / (spawnChanceBasedOnWeight + 1);
	        // Integer division: weight 9 gives 1000 / 10 = 100, a 1-in-100 pass. From weight 1000
	        // up the quotient is 0, and Math.max keeps nextInt's bound at 1, so the roll always
	        // passes.
	        if (random.nextInt(Math.max(1, spawnChance)) != 0) return false;
	        
	        // Edit the number of mob around when spawning
	        if (checkAreaSizeForMobsOfSameTypeWhenSpawning > 0) {
	        	// This check is skipped at the default area size of 0. It counts living mobs of
	        	// exactly this type in a box grown by that many blocks around pos; with a cap of
	        	// 3, finding 3 refuses the spawn.
	        	final List<? extends Mob> list = level.getLevel().getEntitiesOfClass(Mob.class, new AABB(pos).inflate(checkAreaSizeForMobsOfSameTypeWhenSpawning), (candidate) -> {
	        		return candidate.getType() == type;
	        	});
	        	int mobsFound = 0;
	        	for (Mob entity : list) {
	        		if (entity.isAlive()) mobsFound++;
	        	}
	        	if (mobsFound >= maxMobOfSameTypeAroundAreaWhenSpawning) {
	        		return false;
	        	}
	        }
	        
	        if (level.getDifficulty() != Difficulty.PEACEFUL) {
	        	
	            // Spawner reasons return true here without the biome, height or chunk checks,
	            // because the || short-circuits before the block test.
	            if (EntitySpawnReason.isSpawner(spawnReason)) {
	                return EntitySpawnReason.isSpawner(spawnReason) || level.getBlockState(pos.below()).isSolid();
	            } else if (ModConfigs.canSpawnInAnyBiome || level.getBiome(pos).is(BiomeTags.ALLOWS_SURFACE_SLIME_SPAWNS)) {
	            	// Edit the height when spawning
	                if (pos.getY() >= ModConfigs.spawnHeightMin && pos.getY() <= ModConfigs.spawnHeightMax) {
	                	float surfaceSlimeSpawnChance = level.environmentAttributes().getValue(EnvironmentAttributes.SURFACE_SLIME_SPAWN_CHANCE, pos);
	                	if (random.nextFloat() < surfaceSlimeSpawnChance) {
	                        // Spawner reasons have already returned, so the solid block below pos
	                        // decides. A failed biome, height or chance check falls through to the
	                        // slime-chunk test rather than returning.
	                        return EntitySpawnReason.isSpawner(spawnReason) || level.getBlockState(pos.below()).isSolid();
	                	}
	                }
	            } 
	            
	            // Slime chunk spawning
	            if (!(level instanceof WorldGenLevel)) {
	                // The chunk test needs the world seed, which only a WorldGenLevel exposes
	                // here.
	                return false;
	            } else {
	                ChunkPos chunkpos = ChunkPos.containing(pos);
	                // The result is deterministic: the same chunk coordinates, world seed and
	                // fixed salt always give the same 1-in-10 answer.
	                boolean slimeChunk = WorldgenRandom.seedSlimeChunk(
	                        chunkpos.x(), chunkpos.z(), ((WorldGenLevel)level).getSeed(), 987234911L
	                    )
	                    .nextInt(10)
	                    == 0;
	                // This path adds its own 1-in-10 roll and requires y below 40; the configured
	                // height range plays no part here.
	                if (random.nextInt(10) == 0 && slimeChunk && pos.getY() < 40) {
	                    return EntitySpawnReason.isSpawner(spawnReason) || level.getBlockState(pos.below()).isSolid();
	                }
	            }
	        
	        }

	        // Reached on peaceful, or when both the surface path and the chunk path fail.
	        return false;
	    }
}
