// Stand-in for Minecraft 26.1's RenderTypes.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public class RenderTypes {
    /**
     * Builds a new record on each call, where the game caches one type per texture, so equal types
     * compare equal only through equals.
     */
    public static RenderType entityCutout(Identifier texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType entityCutoutNoCull(Identifier texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType entityTranslucent(Identifier texture) { return new RenderType("entity_translucent", texture); }
    public static RenderType outline(Identifier texture) { return new RenderType("outline", texture); }
}
