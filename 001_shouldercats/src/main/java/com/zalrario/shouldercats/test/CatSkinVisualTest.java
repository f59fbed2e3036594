/*
 * Sets or reads a cat's variant skin and returns its texture in the normalized form that snapshots
 * store.
 */
package com.zalrario.shouldercats.test;

import com.zalrario.shouldercats.shoulder.ShoulderCatTextures;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.feline.CatVariant;

/**
 * Sets and reads a cat's skin for the visual test, as the texture path a shoulder snapshot records.
 */
public final class CatSkinVisualTest {
    private CatSkinVisualTest() {
    }

    public static String setVariantAndGetTexture(Cat cat, boolean baby, String variantName) {
        Registry<CatVariant> variants = BuiltInRegistries.CAT_VARIANT;
        // A bare name gets the minecraft namespace, so "black" looks up minecraft:black before it
        // is set.
        cat.setVariant(variants.wrapAsHolder(variants.getValue(Identifier.withDefaultNamespace(variantName))));
        return getTexture(cat, baby);
    }

    public static String getTexture(Cat cat, boolean baby) {
        // Normalizing gives the same form that snapshots store, so visual checks can compare the
        // strings directly.
        return ShoulderCatTextures.normalizeStoredTexturePath(cat.getVariant().value().assetInfo(baby).texturePath().toString());
    }
}
