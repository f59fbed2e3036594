// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }
    /**
     * Fabric Loader creates this directory; this stub does not.
     */
    public Path getConfigDir() { return Path.of("config"); }
}
