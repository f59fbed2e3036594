/*
 * Runs server-side test steps for shoulder cats, called from outside in a fixed order.
 * spawnTestCats places a tamed adult Felix and a tamed baby Bob beside the player and stores their
 * textures in static fields. validateShoulders checks the shoulder data against those names, ages
 * and textures. forceOneBlockFall then drops the player, and validateDroppedCats checks that both
 * cats came back unchanged. The stored textures start as null, and assertTexture rejects a null
 * expectation, so every texture check throws unless spawnTestCats ran first.
 */
package com.zalrario.shouldercats.test;

import com.zalrario.shouldercats.shoulder.CatShoulderDataHolder;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.level.Level;

public final class ShoulderCatsVisualTestServer {
    private static String felixTexture;
    private static String bobTexture;

    private ShoulderCatsVisualTestServer() {
    }

    public static String spawnTestCats(ServerPlayer player) {
        Level level = resolveLevel(player);
        // The x offsets of 1.5 and 2.5 keep the two cats one block apart beside the player.
        Cat felix = spawnCat(level, player, "Felix", false, 1.5D);
        Cat bob = spawnCat(level, player, "Bob", true, 2.5D);
        felixTexture = CatSkinVisualTest.setVariantAndGetTexture(felix, false, "black");
        bobTexture = CatSkinVisualTest.setVariantAndGetTexture(bob, true, "calico");
        // The result holds the entity ids, for example "Felix=12,Bob=13".
        return "Felix=" + felix.getId() + ",Bob=" + bob.getId();
    }

    public static ProtectionAuraVisualTest beginProtectionAuraTest(ServerPlayer player) {
        return ProtectionAuraVisualTest.create(player, resolveLevel(player), EntityType.CREEPER, EntityType.PHANTOM);
    }

    public static void validateShoulders(CatShoulderDataHolder data) {
        if (!"Felix".equals(data.shouldercats$getLeftName()) || data.shouldercats$isLeftBaby()) {
            throw new IllegalStateException("Server left shoulder is not adult Felix");
        }

        if (!"Bob".equals(data.shouldercats$getRightName()) || !data.shouldercats$isRightBaby()) {
            throw new IllegalStateException("Server right shoulder is not baby Bob");
        }

        assertTexture("left shoulder Felix", felixTexture, data.shouldercats$getLeftTexturePath());
        assertTexture("right shoulder Bob", bobTexture, data.shouldercats$getRightTexturePath());
    }

    public static void forceOneBlockFall(ServerPlayer player) {
        // The player is raised 1.25 blocks and given a small downward speed, so the fall starts at
        // once.
        player.setPos(player.getX(), player.getY() + 1.25D, player.getZ());
        player.setDeltaMovement(0.0D, -0.08D, 0.0D);
    }

    /**
     * Returns false while either cat is missing within 16 blocks of the player, so the caller can
     * poll again. If both are found but age, tame state, owner or texture differ, it throws
     * instead. If several cats share a name, the last one in the list is used.
     */
    public static boolean validateDroppedCats(ServerPlayer player) {
        Level level = resolveLevel(player);
        List<Cat> cats = level.getEntitiesOfClass(Cat.class, player.getBoundingBox().inflate(16.0D));
        Cat felix = null;
        Cat bob = null;

        for (Cat cat : cats) {
            String name = cat.getName().getString();
            if ("Felix".equals(name)) {
                felix = cat;
            } else if ("Bob".equals(name)) {
                bob = cat;
            }
        }

        if (felix == null || bob == null) {
            return false;
        }

        if (!felix.isTame() || !felix.isOwnedBy(player) || felix.isBaby()) {
            throw new IllegalStateException("Dropped Felix lost adult age, tame state, or owner");
        }

        if (!bob.isTame() || !bob.isOwnedBy(player) || !bob.isBaby()) {
            throw new IllegalStateException("Dropped Bob lost baby age, tame state, or owner");
        }

        assertTexture("Felix", felixTexture, CatSkinVisualTest.getTexture(felix, false));
        assertTexture("Bob", bobTexture, CatSkinVisualTest.getTexture(bob, true));
        return true;
    }

    /**
     * Builds text such as
     * "Felix/tame=true/owned=true/baby=false;Bob/tame=true/owned=true/baby=true" from every cat
     * within 32 blocks, or "none" when no cat is found.
     */
    public static String describeNearbyCats(ServerPlayer player) {
        Level level = resolveLevel(player);
        List<Cat> cats = level.getEntitiesOfClass(Cat.class, player.getBoundingBox().inflate(32.0D));
        StringBuilder description = new StringBuilder();
        for (Cat cat : cats) {
            if (description.length() > 0) {
                description.append(';');
            }

            description.append(cat.getName().getString())
                    .append("/tame=")
                    .append(cat.isTame())
                    .append("/owned=")
                    .append(cat.isOwnedBy(player))
                    .append("/baby=")
                    .append(cat.isBaby());
        }

        return description.length() == 0 ? "none" : description.toString();
    }

    private static Cat spawnCat(Level level, ServerPlayer player, String name, boolean baby, double offset) {
        Cat cat = new Cat(EntityType.CAT, level);
        cat.tame(player);
        // Turning off AI, making the cat invulnerable and requiring persistence keep it where it
        // was put and stop it dying or despawning mid-test.
        cat.setNoAi(true);
        cat.setInvulnerable(true);
        cat.setPersistenceRequired();
        cat.setOrderedToSit(false);
        cat.setCustomName(Component.literal(name));
        // A negative age makes a baby: -24000 ticks is one in-game day of growth, and 0 is an
        // adult.
        cat.setAge(baby ? -24000 : 0);
        cat.setPos(player.getX() + offset, player.getY(), player.getZ());

        // addFreshEntity returns false when the level refuses the entity, and the test then fails
        // right away.
        if (!level.addFreshEntity(cat)) {
            throw new IllegalStateException("Could not spawn test cat " + name);
        }

        return cat;
    }

    private static void assertTexture(String cat, String expected, String actual) {
        if (expected == null || !expected.equals(actual)) {
            throw new IllegalStateException(cat + " skin changed from " + expected + " to " + actual);
        }
    }

    // Uses the first non-null Level field found on the player's class hierarchy.
    private static Level resolveLevel(ServerPlayer player) {
        // Unlike the sound code, this tries no accessor names. It checks fields from the subclass
        // upward and throws when no class holds a non-null Level.
        for (Class<?> current = player.getClass(); current != null; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                if (!Level.class.isAssignableFrom(field.getType())) {
                    continue;
                }

                try {
                    field.setAccessible(true);
                    Level level = (Level) field.get(player);
                    if (level != null) {
                        return level;
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }

        throw new IllegalStateException("Could not resolve test player level");
    }
}
