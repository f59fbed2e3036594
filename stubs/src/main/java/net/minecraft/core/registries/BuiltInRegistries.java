// Stand-in for Minecraft 26.1's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.feline.CatVariant;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new Registry<>("particle_type");
    public static final Registry<Item> ITEM = new Registry<>("item");
    public static final Registry<CatVariant> CAT_VARIANT = new Registry<>("cat_variant");

    static {
        // Registers three variants into a fixed registry; in the game, cat variants come from a
        // data-driven registry.
        for (String name : new String[]{"tabby", "black", "calico"}) {
            Registry.register(CAT_VARIANT, Identifier.withDefaultNamespace(name), new CatVariant(Identifier.withDefaultNamespace("entity/cat/" + name)));
        }
    }
}
