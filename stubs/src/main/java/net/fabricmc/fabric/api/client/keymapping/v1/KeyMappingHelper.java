// Stand-in for Fabric API's KeyMappingHelper: the stand-in game knows every key mapping once it is made.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping mapping) { return mapping; }
}
