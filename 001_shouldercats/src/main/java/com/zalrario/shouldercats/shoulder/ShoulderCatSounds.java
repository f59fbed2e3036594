/*
 * Plays cat sounds at a player carrying cats on their shoulders, and does so only for server-side
 * players. tick is a countdown that the caller keeps: each call passes in the value the previous
 * call returned. When the countdown reaches zero while at least one shoulder holds a cat tag, tick
 * plays a purr or an ambient sound and returns a fresh delay. playHiss plays a single hiss on
 * demand. Both find the player's Level through resolveLevel.
 */
package com.zalrario.shouldercats.shoulder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ShoulderCatSounds {
    /**
     * A fresh delay is MIN_DELAY_TICKS plus 0 to RANDOM_DELAY_TICKS - 1, so it falls between 80
     * and 299 ticks.
     */
    private static final int MIN_DELAY_TICKS = 80;
    private static final int RANDOM_DELAY_TICKS = 220;

    private ShoulderCatSounds() {
    }

    public static void playHiss(Player player) {
        if (player instanceof ServerPlayer) {
            Level level = resolveLevel(player);

            level.playSound(
                    null,
                    player.getX(),
                    player.getY() + 0.75D,
                    player.getZ(),
                    ShoulderCatSoundEvents.hiss(),
                    SoundSource.NEUTRAL,
                    1.0F,
                    1.0F
            );
        }
    }

    /**
     * With no cats it returns 80, so a newly placed cat waits at least that long before its first
     * sound. A positive delay drops by one per call, and zero or less plays a sound.
     */
    public static int tick(
            Player player,
            CompoundTag leftShoulder,
            CompoundTag rightShoulder,
            int delay
    ) {
        if (!(player instanceof ServerPlayer)) {
            return delay;
        }

        // The level is resolved before the cats are counted, so a failed lookup throws even when
        // no cat is carried.
        Level level = resolveLevel(player);

        int catCount = 0;
        if (ShoulderCatHelper.isCatTag(leftShoulder)) {
            catCount++;
        }

        if (ShoulderCatHelper.isCatTag(rightShoulder)) {
            catCount++;
        }

        if (catCount == 0) {
            return MIN_DELAY_TICKS;
        }

        if (delay > 0) {
            return delay - 1;
        }

        ThreadLocalRandom random = ThreadLocalRandom.current();
        // nextInt(100) gives 0 to 99, so 65 of the 100 values purr. Purrs play at volume 0.45 and
        // ambient sounds at 0.65, with a pitch from 0.9 up to just under 1.1.
        boolean purr = random.nextInt(100) < 65;

        level.playSound(
                null,
                player.getX(),
                player.getY() + 0.75D,
                player.getZ(),
                purr ? ShoulderCatSoundEvents.purr() : ShoulderCatSoundEvents.ambient(),
                SoundSource.NEUTRAL,
                purr ? 0.45F : 0.65F,
                0.9F + random.nextFloat() * 0.2F
        );

        return MIN_DELAY_TICKS + random.nextInt(RANDOM_DELAY_TICKS);
    }

    // Tries known accessor names across mappings, then known field names, then any Level field.
    private static Level resolveLevel(Player player) {
        for (String methodName : new String[]{
                "level",
                "method_37908",
                "method_5770",
                "m_9236_",
                "getLevel",
                "m_20193_",
                "m_183503_"
        }) {
            try {
                // getMethod sees only public methods, inherited ones included. A missing name, a
                // failed call or a result that is not a Level moves on to the next name.
                Method method = player.getClass().getMethod(methodName);
                Object result = method.invoke(player);
                if (result instanceof Level level) {
                    return level;
                }
            } catch (ReflectiveOperationException ignored) {
            }
        }

        // The loop climbs the superclasses because getDeclaredField sees only fields declared on
        // that exact class.
        for (Class<?> current = player.getClass(); current != null; current = current.getSuperclass()) {
            for (String fieldName : new String[]{"level", "f_19853_"}) {
                try {
                    Field field = current.getDeclaredField(fieldName);
                    if (!Level.class.isAssignableFrom(field.getType())) {
                        continue;
                    }

                    field.setAccessible(true);
                    Level level = (Level) field.get(player);
                    if (level != null) {
                        return level;
                    }
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }

        // As a last resort, the first non-null Level-typed field wins, checking the subclass
        // first. Within a class, the order comes from getDeclaredFields, which guarantees none.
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

        throw new IllegalStateException("Could not resolve the player level");
    }
}
