/*
 * Holds mod-wide strings: the mod id and short name, external link targets, loader and game
 * identifiers, and the version parts. All of them are public static. Only the two web-map download
 * links and WEBMAP_URL are final, so the rest can be reassigned at run time.
 */
package journeymap.common;

public class JM {

    public static String MOD_ID = "journeymap";
    public static String SHORT_MOD_NAME = "JourneyMap";
    public static String DISCORD_URL = "https://chat.example/invite";
    public static String DOWNLOAD_URL = "http://downloads.example/files/";
    public static String VERSION_URL = "https://updates.example/version";
    public static String WEBSITE_URL = "http://mapmod.example/";

    /** CurseForge download URL for the web map. */
    public static final String WEB_MAP_CURSEFORGE_DOWNLOAD_URL = "https://downloads.example/web-map";

    public static final String WEB_MAP_MODRINTH_DOWNLOAD_URL = "https://mods.example/web-map";

    public static String MC_VERSION = "26.1";
    public static String LOADER_VERSION = "0.144.0+26.1";
    public static String LOADER_NAME = "fabric";
    /**
     * The version is split into major, minor and micro numbers plus a patch suffix that carries
     * its own leading hyphen, so joining the parts needs no extra separator before it.
     */
    public static String VERSION_MAJOR = "6";
    public static String VERSION_MINOR = "0";
    public static String VERSION_MICRO = "0";
    public static String VERSION_PATCH = "-beta.67";

    public static final String WEBMAP_URL = "@WEBMAP_URL@";
}
