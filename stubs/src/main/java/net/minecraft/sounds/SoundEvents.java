// Stand-in for Minecraft 26.1's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent CAT_AMBIENT = new SoundEvent(Identifier.withDefaultNamespace("entity.cat.ambient"));
    public static final SoundEvent CAT_PURR = new SoundEvent(Identifier.withDefaultNamespace("entity.cat.purr"));
    public static final SoundEvent CAT_HISS = new SoundEvent(Identifier.withDefaultNamespace("entity.cat.hiss"));
}
