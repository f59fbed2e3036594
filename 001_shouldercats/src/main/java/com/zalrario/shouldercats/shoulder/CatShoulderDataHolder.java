package com.zalrario.shouldercats.shoulder;

/**
 * What a player shows of the cat on each shoulder: texture path, collar colour id (-1 for none),
 * age and name.
 */
public interface CatShoulderDataHolder {
    boolean shouldercats$hasLeftCat();

    String shouldercats$getLeftTexturePath();

    int shouldercats$getLeftCollarColorId();

    boolean shouldercats$isLeftBaby();

    String shouldercats$getLeftName();

    boolean shouldercats$hasRightCat();

    String shouldercats$getRightTexturePath();

    int shouldercats$getRightCollarColorId();

    boolean shouldercats$isRightBaby();

    String shouldercats$getRightName();

    void shouldercats$setLeftSnapshot(String texturePath, int collarColorId, boolean baby, String name);

    void shouldercats$setRightSnapshot(String texturePath, int collarColorId, boolean baby, String name);
}
