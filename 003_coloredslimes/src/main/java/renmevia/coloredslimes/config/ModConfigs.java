/*
 * Holds spawn and color settings as public static fields that other code reads directly.
 * registerConfigs builds a provider with every key and its default, requests the file through
 * SimpleConfig, then copies each value into its field. Before that call the fields hold the
 * defaults and CONFIG is null.
 */
package renmevia.coloredslimes.config;

import renmevia.libs.config.ModConfigProvider;
import renmevia.libs.config.SimpleConfig;

import com.mojang.datafixers.util.Pair;

public class ModConfigs {
	public static SimpleConfig CONFIG;
	/**
	 * Collects the key, default and type entries; each registerConfigs call creates a new one.
	 */
	private static ModConfigProvider configs;
	
	// Default values
	public static boolean randomColorWhenSpawning_DEFAULT = true;
	public static boolean randomColorWhenSpawning = ModConfigs.randomColorWhenSpawning_DEFAULT;
	
	public static int checkAreaSizeForMobsOfSameTypeWhenSpawning_DEFAULT = 0;
	/**
	 * Used together with the area size: spawnRule refuses a spawn once this many living mobs of
	 * the same type are found.
	 */
	public static int maxMobOfSameTypeAroundAreaWhenSpawning_DEFAULT = 3;
	
	/**
	 * Weight 0 keeps the vanilla rule. A higher weight gives the mod's rule a 1-in-(1000 / (weight + 1))
	 * spawn roll, which reaches certainty from 500.
	 */
	public static int WEIGHT_DEFAULT = 0;
	public static boolean replaceSpawnRule_DEFAULT = false;
	/**
	 * spawnRule applies the sky-darkening bounds inclusively; by default they run from 0 to 15.
	 */
	public static int skyBrightnessLevelMin_DEFAULT = 0;
	public static int skyBrightnessLevelMax_DEFAULT = 15;
	public static boolean canSpawnInAnyBiome_DEFAULT = false;
	/**
	 * These height bounds apply only to spawnRule's surface path; the slime-chunk path uses its
	 * own limit of y below 40.
	 */
	public static int spawnHeightMin_DEFAULT = 50;
	public static int spawnHeightMax_DEFAULT = 255;
	
	// Current values, overwritten from the config file on registration.
	public static int maxMobOfSameTypeAroundAreaWhenSpawning = ModConfigs.maxMobOfSameTypeAroundAreaWhenSpawning_DEFAULT;
	public static int checkAreaSizeForMobsOfSameTypeWhenSpawning = ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning_DEFAULT;
	
	public static int WEIGHT = ModConfigs.WEIGHT_DEFAULT;
	public static boolean replaceSpawnRule = ModConfigs.replaceSpawnRule_DEFAULT;
	public static int skyBrightnessLevelMin = ModConfigs.skyBrightnessLevelMin_DEFAULT;
	public static int skyBrightnessLevelMax = ModConfigs.skyBrightnessLevelMax_DEFAULT;
	public static boolean canSpawnInAnyBiome = ModConfigs.canSpawnInAnyBiome_DEFAULT;
	public static int spawnHeightMin = ModConfigs.spawnHeightMin_DEFAULT;
	public static int spawnHeightMax = ModConfigs.spawnHeightMax_DEFAULT;
	
	// Register configs, load the config file and assign the loaded values.
	public static void registerConfigs() {
		// Order matters: the provider needs its defaults before the file is requested, and
		// assignConfigs dereferences CONFIG, which only the request() result sets.
		configs = new ModConfigProvider();
		createConfigs();
		CONFIG = SimpleConfig.of("coloredslimesconfig").provider(configs).request();
		assignConfigs();
	}
	
	/**
	 * assignConfigs reads each key back by the same string, so a spelling change has to be made in
	 * both places.
	 */
	private static void createConfigs() {
		configs.addKeyValuePair(new Pair<String, Object>("random_color_when_spawning", randomColorWhenSpawning_DEFAULT), "boolean");
		configs.addKeyValuePair(new Pair<String, Object>("weight", WEIGHT_DEFAULT), "int");
		configs.addKeyValuePair(new Pair<String, Object>("replace_spawnrule", replaceSpawnRule_DEFAULT), "boolean");
		configs.addKeyValuePair(new Pair<String, Object>("sky_brightness_level_min", skyBrightnessLevelMin_DEFAULT), "int");
		configs.addKeyValuePair(new Pair<String, Object>("sky_brightness_level_max", skyBrightnessLevelMax_DEFAULT), "int");
		configs.addKeyValuePair(new Pair<String, Object>("can_spawn_in_any_biome", canSpawnInAnyBiome_DEFAULT), "boolean");
		configs.addKeyValuePair(new Pair<String, Object>("spawn_height_min", spawnHeightMin_DEFAULT), "int");
		configs.addKeyValuePair(new Pair<String, Object>("spawn_height_max", spawnHeightMax_DEFAULT), "int");
		configs.addKeyValuePair(new Pair<String, Object>("check_area_size_for_mobs_of_same_type_when_spawning", checkAreaSizeForMobsOfSameTypeWhenSpawning_DEFAULT), "int");
		configs.addKeyValuePair(new Pair<String, Object>("max_mob_number_of_same_type_around_area_when_spawning", maxMobOfSameTypeAroundAreaWhenSpawning_DEFAULT), "int");
	}
	
	/**
	 * Each getOrDefault falls back to the matching _DEFAULT constant, whose type fixes the type of
	 * the field read.
	 */
	private static void assignConfigs() {
		randomColorWhenSpawning = CONFIG.getOrDefault("random_color_when_spawning", randomColorWhenSpawning_DEFAULT);
		WEIGHT = CONFIG.getOrDefault("weight", WEIGHT_DEFAULT);
		replaceSpawnRule = CONFIG.getOrDefault("replace_spawnrule", replaceSpawnRule_DEFAULT);
		skyBrightnessLevelMin = CONFIG.getOrDefault("sky_brightness_level_min", skyBrightnessLevelMin_DEFAULT);
		skyBrightnessLevelMax = CONFIG.getOrDefault("sky_brightness_level_max", skyBrightnessLevelMax_DEFAULT);
		canSpawnInAnyBiome = CONFIG.getOrDefault("can_spawn_in_any_biome", canSpawnInAnyBiome_DEFAULT);

		spawnHeightMin = CONFIG.getOrDefault("spawn_height_min", spawnHeightMin_DEFAULT);
		spawnHeightMax = CONFIG.getOrDefault("spawn_height_max", spawnHeightMax_DEFAULT);
		
		checkAreaSizeForMobsOfSameTypeWhenSpawning = CONFIG.getOrDefault("check_area_size_for_mobs_of_same_type_when_spawning", checkAreaSizeForMobsOfSameTypeWhenSpawning_DEFAULT);
		maxMobOfSameTypeAroundAreaWhenSpawning = CONFIG.getOrDefault("max_mob_number_of_same_type_around_area_when_spawning", maxMobOfSameTypeAroundAreaWhenSpawning_DEFAULT);
		
		// Prints the number of entries in the provider's list to standard output.
		System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
	}
}
