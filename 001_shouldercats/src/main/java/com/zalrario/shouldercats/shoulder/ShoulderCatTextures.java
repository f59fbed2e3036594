package com.zalrario.shouldercats.shoulder;

public final class ShoulderCatTextures {
    private ShoulderCatTextures() {
    }

    /**
     * Gives a stored path its one full form, so "entity/cat/black" and
     * "minecraft:textures/entity/cat/black.png" both read "minecraft:textures/entity/cat/black.png".
     * An empty path stays empty.
     */
    public static String normalizeStoredTexturePath(String texturePath) {
        if (texturePath == null || texturePath.isEmpty()) {
            return "";
        }
        int colonIndex = texturePath.indexOf(':');
        String namespace = colonIndex >= 0 ? texturePath.substring(0, colonIndex) : "minecraft";
        String path = texturePath.substring(colonIndex + 1);
        if (!path.startsWith("textures/")) {
            path = "textures/" + path;
        }
        if (!path.endsWith(".png")) {
            path = path + ".png";
        }
        return namespace + ":" + path;
    }
}
