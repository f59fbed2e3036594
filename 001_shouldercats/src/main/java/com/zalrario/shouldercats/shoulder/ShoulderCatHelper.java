/*
 * Turns a tame cat into an NBT snapshot kept in one of the player's two stored shoulder slots, and
 * later turns that snapshot back into a tag a cat can respawn from. tryShoulder saves the cat's
 * entity data, adds extra snapshot keys, stores the tag left first and then right, sends a keybind
 * hint and discards the cat. syncSnapshot copies the snapshot keys into the per-side display data.
 * prepareRespawnTag rewrites them into standard entity fields and removes them. Most game access
 * goes through reflection over several candidate names, so a missing member yields null or the
 * next candidate.
 */
package com.zalrario.shouldercats.shoulder;

import com.zalrario.shouldercats.ShoulderCatsMod;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.UUIDUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public final class ShoulderCatHelper {
    /**
     * isCatTag requires this value in a tag's "id" entry, and tryShoulder writes "id" from the
     * cat's real type.
     */
    public static final String CAT_ENTITY_ID = "minecraft:cat";
    /**
     * Extra keys that tryShoulder adds next to the saved entity data. syncSnapshot reads the
     * texture, collar, baby and name keys, and prepareRespawnTag converts all six back into
     * standard fields before removing them.
     */
    public static final String SNAPSHOT_TEXTURE_KEY = "ShoulderCatsTexture";
    public static final String SNAPSHOT_COLLAR_COLOR_KEY = "ShoulderCatsCollarColor";
    public static final String SNAPSHOT_BABY_KEY = "ShoulderCatsBaby";
    public static final String SNAPSHOT_NAME_KEY = "ShoulderCatsName";
    public static final String SNAPSHOT_VARIANT_KEY = "ShoulderCatsVariant";
    public static final String SNAPSHOT_SOUND_VARIANT_KEY = "ShoulderCatsSoundVariant";
    /**
     * Key read from the saved cat data; when it holds a value, it overrides the game's own variant
     * texture lookup.
     */
    public static final String MORE_MOB_VARIANTS_VARIANT_KEY = "VariantID";
    public static final String DROP_KEYBIND_KEY = "key.shouldercats.drop_shoulder_animals";

    /**
     * Collar id meaning no collar. tryShoulder writes it for untamed cats, and prepareRespawnTag
     * then leaves the saved CollarColor field untouched.
     */
    public static final int NO_COLLAR = -1;

    private ShoulderCatHelper() {
    }

    /**
     * Passes only when the given hand is empty and the cat is tame and owned by this player. The
     * cat must not be sitting, riding, carrying a rider or leashed, and the player needs a free
     * stored slot. Players without the storage interface never pass.
     */
    public static boolean canPickup(Cat cat, Player player, InteractionHand hand) {
        if (!player.getItemInHand(hand).isEmpty()) {
            return false;
        }
        if (!cat.isTame() || !cat.isOwnedBy(player) || cat.isOrderedToSit() || cat.isPassenger() || cat.isVehicle() || cat.isLeashed()) {
            return false;
        }
        return player instanceof ShoulderCatStorageAccess storage && storage.shouldercats$hasOpenStoredCatShoulder();
    }

    /**
     * The snapshot is built before looking for a free slot, so a player with both slots full gets
     * false and the cat stays in the world. The cat is discarded only after its tag has been
     * stored. Players without the storage interface also get false.
     */
    public static boolean tryShoulder(Cat cat, ServerPlayer player) {
        CompoundTag tag = shouldercats$saveWithoutId(cat);
        // saveWithoutId leaves out the entity type, so it is added here; isCatTag and respawning
        // both depend on this entry.
        tag.putString("id", EntityType.getKey(cat.getType()).toString());
        // The texture is worked out from the saved tag, so a VariantID entry takes priority over
        // the game's variant texture.
        tag.putString(SNAPSHOT_TEXTURE_KEY, shouldercats$getTexturePath(cat, tag));
        // Cats that reach here through canPickup are always tame, so on that path the real collar
        // id is stored.
        tag.putInt(SNAPSHOT_COLLAR_COLOR_KEY, cat.isTame() ? cat.getCollarColor().getId() : NO_COLLAR);
        tag.putBoolean(SNAPSHOT_BABY_KEY, cat.isBaby());
        tag.putString(SNAPSHOT_NAME_KEY, cat.hasCustomName() ? cat.getName().getString() : "");
        tag.putString(SNAPSHOT_VARIANT_KEY, shouldercats$getHolderKey(cat.getVariant()));
        // Copies the saved sound_variant entry, or an empty string when the save has none.
        tag.putString(SNAPSHOT_SOUND_VARIANT_KEY, shouldercats$getTagString(tag, "sound_variant", ""));
        // The player who picks the cat up is written as owner, and Age and CollarColor are
        // overwritten with the live values, whatever the saved data held.
        tag.store("Owner", UUIDUtil.CODEC, player.getUUID());
        tag.putInt("Age", cat.getAge());
        tag.store("CollarColor", DyeColor.LEGACY_ID_CODEC, cat.getCollarColor());
        if (cat.hasCustomName()) {
            tag.store("CustomName", ComponentSerialization.CODEC, cat.getName());
        }

        if (player instanceof ShoulderCatStorageAccess storage) {
            // Left is filled first. Right is used only when left is taken, and when both are taken
            // nothing is stored.
            boolean placedLeft = storage.shouldercats$getStoredLeftCat().isEmpty();
            if (!placedLeft && !storage.shouldercats$getStoredRightCat().isEmpty()) {
                return false;
            }

            if (placedLeft) {
                storage.shouldercats$setStoredLeftCat(tag);
            } else {
                storage.shouldercats$setStoredRightCat(tag);
            }
            // Sent before the cat is discarded. The text comes from the holder's per-side names as
            // they stand at this point.
            shouldercats$sendDropHint(player);
            cat.discard();
            return true;
        }

        return false;
    }

    /**
     * Server entry point for the pickup packet. The id is looked up in the player's own level. The
     * request is ignored unless it names a cat within 6 blocks (36 is 6 squared) that passes
     * canPickup for the main hand. The boolean result of tryShoulder is dropped.
     */
    public static void tryPickupEntityById(ServerPlayer player, int entityId) {
        Entity entity = shouldercats$getLevel(player).getEntity(entityId);
        if (entity instanceof Cat cat && entity.distanceToSqr(player) <= 36.0D && canPickup(cat, player, InteractionHand.MAIN_HAND)) {
            tryShoulder(cat, player);
        }
    }

    /**
     * An empty or non-cat tag resets the chosen side to defaults: empty texture, NO_COLLAR, adult
     * and no name. The tag is changed in place when normalization alters the stored texture path,
     * so later reads see the normalized form.
     */
    public static void syncSnapshot(CompoundTag tag, CatShoulderDataHolder holder, boolean left) {
        String texturePath = "";
        int collarColorId = NO_COLLAR;
        boolean baby = false;
        String name = "";

        if (isCatTag(tag)) {
            String storedTexturePath = shouldercats$getTagString(tag, SNAPSHOT_TEXTURE_KEY, "");
            texturePath = ShoulderCatTextures.normalizeStoredTexturePath(storedTexturePath);
            if (!storedTexturePath.equals(texturePath)) {
                tag.putString(SNAPSHOT_TEXTURE_KEY, texturePath);
            }
            collarColorId = shouldercats$getTagInt(tag, SNAPSHOT_COLLAR_COLOR_KEY, NO_COLLAR);
            baby = shouldercats$getTagBoolean(tag, SNAPSHOT_BABY_KEY, false);
            name = shouldercats$getTagString(tag, SNAPSHOT_NAME_KEY, "");
        }

        if (left) {
            holder.shouldercats$setLeftSnapshot(texturePath, collarColorId, baby, name);
        } else {
            holder.shouldercats$setRightSnapshot(texturePath, collarColorId, baby, name);
        }
    }

    /**
     * Returns false for an empty tag, and for any tag whose id is missing or is not minecraft:cat.
     */
    public static boolean isCatTag(CompoundTag tag) {
        return !tag.isEmpty() && CAT_ENTITY_ID.equals(shouldercats$getTagString(tag, "id", ""));
    }

    /**
     * Does nothing for players without the display-data interface. The keybind component displays
     * the player's own binding for the drop key.
     */
    private static void shouldercats$sendDropHint(ServerPlayer player) {
        if (!(player instanceof CatShoulderDataHolder holder)) {
            return;
        }

        String target = shouldercats$getDropTargetDescription(holder);
        Component message = Component.literal("Press ")
                .append(Component.keybind(DROP_KEYBIND_KEY))
                .append(Component.literal(" to drop "))
                .append(Component.literal(target));
        player.sendOverlayMessage(message);
    }

    /**
     * Describes whichever sides the holder reports as occupied. For example, left named Tom with
     * right unnamed gives "Tom and The Cat". Both unnamed gives "The Cats", and no side reported
     * gives "The Cat".
     */
    private static String shouldercats$getDropTargetDescription(CatShoulderDataHolder holder) {
        boolean hasLeft = holder.shouldercats$hasLeftCat();
        boolean hasRight = holder.shouldercats$hasRightCat();
        String leftSnapshotName = holder.shouldercats$getLeftName();
        String rightSnapshotName = holder.shouldercats$getRightName();
        String leftName = shouldercats$displayName(leftSnapshotName);
        String rightName = shouldercats$displayName(rightSnapshotName);

        if (hasLeft && hasRight) {
            if ((leftSnapshotName == null || leftSnapshotName.isBlank()) && (rightSnapshotName == null || rightSnapshotName.isBlank())) {
                return "The Cats";
            }
            return leftName + " and " + rightName;
        }
        if (hasLeft) {
            return leftName;
        }
        if (hasRight) {
            return rightName;
        }
        return "The Cat";
    }

    /**
     * Works on a copy, so the stored snapshot keeps its extra keys; a non-cat tag comes back as a
     * plain copy. Owner becomes the given player, the standard fields are rebuilt from the
     * snapshot keys, and those keys are then removed.
     */
    public static CompoundTag prepareRespawnTag(CompoundTag tag, ServerPlayer player) {
        CompoundTag respawnTag = tag.copy();
        if (!isCatTag(respawnTag)) {
            return respawnTag;
        }

        respawnTag.store("Owner", UUIDUtil.CODEC, player.getUUID());
        // Age is reset, not restored. A baby snapshot gets -24000, so it starts a full growth
        // period again, and an adult gets 0.
        respawnTag.putInt("Age", shouldercats$getTagBoolean(respawnTag, SNAPSHOT_BABY_KEY, false) ? -24000 : 0);

        String customName = shouldercats$getTagString(respawnTag, SNAPSHOT_NAME_KEY, "");
        // A blank name leaves in place any CustomName that tryShoulder stored.
        if (!customName.isBlank()) {
            respawnTag.store("CustomName", ComponentSerialization.CODEC, Component.literal(customName));
        }

        int collarColor = shouldercats$getTagInt(respawnTag, SNAPSHOT_COLLAR_COLOR_KEY, NO_COLLAR);
        // With NO_COLLAR, whatever CollarColor the saved data had is kept.
        if (collarColor != NO_COLLAR) {
            respawnTag.store("CollarColor", DyeColor.LEGACY_ID_CODEC, DyeColor.byId(collarColor));
        }
        // Blank variant values are skipped. Non-blank ones are parsed as identifiers and replace
        // the saved variant and sound_variant entries.
        shouldercats$storeIdentifier(respawnTag, "variant", shouldercats$getTagString(respawnTag, SNAPSHOT_VARIANT_KEY, ""));
        shouldercats$storeIdentifier(respawnTag, "sound_variant", shouldercats$getTagString(respawnTag, SNAPSHOT_SOUND_VARIANT_KEY, ""));

        respawnTag.remove(SNAPSHOT_TEXTURE_KEY);
        respawnTag.remove(SNAPSHOT_COLLAR_COLOR_KEY);
        respawnTag.remove(SNAPSHOT_BABY_KEY);
        respawnTag.remove(SNAPSHOT_NAME_KEY);
        respawnTag.remove(SNAPSHOT_VARIANT_KEY);
        respawnTag.remove(SNAPSHOT_SOUND_VARIANT_KEY);
        return respawnTag;
    }

    private static String shouldercats$displayName(String name) {
        return name == null || name.isBlank() ? "The Cat" : name;
    }

    /**
     * Reads each side's shoulder value and refreshes that side's display data only when the value
     * is a CompoundTag. Values of other types, or none at all, leave the side unchanged.
     */
    private static void shouldercats$syncShoulderSnapshots(ServerPlayer player) {
        if (!(player instanceof CatShoulderDataHolder holder)) {
            return;
        }

        Object left = shouldercats$getShoulderValue(player, true);
        if (left instanceof CompoundTag leftTag) {
            syncSnapshot(leftTag, holder, true);
        }

        Object right = shouldercats$getShoulderValue(player, false);
        if (right instanceof CompoundTag rightTag) {
            syncSnapshot(rightTag, holder, false);
        }
    }

    /**
     * Tries three ways in order and returns the first non-null Level. First come public no-arg
     * methods under several names whose result is a Level. Next come fields named level or
     * f_19853_ anywhere up the class hierarchy, then any Level-typed field in the hierarchy. It
     * throws when none of them works.
     */
    private static Level shouldercats$getLevel(Player player) {
        for (String methodName : new String[]{"level", "method_37908", "method_5770", "m_9236_", "getLevel", "m_20193_", "m_183503_"}) {
            try {
                // getMethod finds only public methods, whether declared or inherited; failures
                // just move on to the next name.
                Object result = player.getClass().getMethod(methodName).invoke(player);
                if (result instanceof Level level) {
                    return level;
                }
            } catch (ReflectiveOperationException ignored) {
            }
        }

        for (Class<?> type = player.getClass(); type != null; type = type.getSuperclass()) {
            for (String fieldName : new String[]{"level", "f_19853_"}) {
                try {
                    Field field = type.getDeclaredField(fieldName);
                    if (Level.class.isAssignableFrom(field.getType())) {
                        // Needed because the field may be private or protected in a superclass.
                        field.setAccessible(true);
                        Level level = (Level) field.get(player);
                        if (level != null) {
                            return level;
                        }
                    }
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }

        for (Class<?> type = player.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Level.class.isAssignableFrom(field.getType())) {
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
        }

        throw new IllegalStateException("Could not resolve the player level");
    }

    /**
     * A side counts as open when no accessor returned a value, or when isEmptyValue finds the
     * returned value empty.
     */
    private static boolean shouldercats$isShoulderSlotOpen(Player player, boolean left) {
        Object shoulder = shouldercats$getShoulderValue(player, left);
        return shoulder == null || shouldercats$isEmptyValue(shoulder);
    }

    /**
     * For the chosen side, tries the entity accessor names first and then the parrot accessor
     * names. It returns the first non-null result, or null when every name is missing or returned
     * null.
     */
    private static Object shouldercats$getShoulderValue(Player player, boolean left) {
        Object shoulder = shouldercats$invokeNoArg(player, left ? "getShoulderEntityLeft" : "getShoulderEntityRight");
        if (shoulder == null) {
            shoulder = shouldercats$invokeNoArg(player, left ? "method_74074" : "method_74075");
        }
        if (shoulder == null) {
            shoulder = shouldercats$invokeNoArg(player, left ? "method_7356" : "method_7308");
        }
        if (shoulder != null) {
            return shoulder;
        }

        shoulder = shouldercats$invokeNoArg(player, left ? "getShoulderParrotLeft" : "getShoulderParrotRight");
        if (shoulder == null) {
            shoulder = shouldercats$invokeNoArg(player, left ? "method_74136" : "method_74137");
        }
        return shoulder;
    }

    /**
     * Handles Optional, CompoundTag, or any object with a public isEmpty that returns a Boolean.
     * Any other type throws, so an unknown shoulder value type never counts as open or occupied.
     */
    private static boolean shouldercats$isEmptyValue(Object value) {
        if (value instanceof Optional<?> optional) {
            return optional.isEmpty();
        }
        if (value instanceof CompoundTag tag) {
            return tag.isEmpty();
        }

        Object result = shouldercats$invokeNoArg(value, "isEmpty");
        if (result instanceof Boolean bool) {
            return bool;
        }

        throw new IllegalStateException("Unsupported shoulder value type " + value.getClass().getName());
    }

    /**
     * First tries a public saveWithoutId(CompoundTag) and returns its result, or the filled tag
     * when it returns something else. Only when that method does not exist does it fall back to
     * writing through a TagValueOutput, built from a scoped problem reporter and the cat's
     * registry access. Other reflection failures become RuntimeExceptions.
     */
    private static CompoundTag shouldercats$saveWithoutId(Cat cat) {
        try {
            Method saveToTag = cat.getClass().getMethod("saveWithoutId", CompoundTag.class);
            CompoundTag tag = new CompoundTag();
            Object result = saveToTag.invoke(cat, tag);
            return result instanceof CompoundTag savedTag ? savedTag : tag;
        } catch (NoSuchMethodException ignored) {
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to save cat to CompoundTag", e);
        }

        Object reporter = null;
        try {
            reporter = shouldercats$createScopedCollector(cat);
            Object output = shouldercats$createTagValueOutput(reporter, cat);
            shouldercats$invokeCompatibleMethod(cat, "saveWithoutId", output);
            Object built = shouldercats$invokeNoArg(output, "buildResult");
            if (built instanceof CompoundTag tag) {
                return tag;
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to save cat using TagValueOutput", e);
        } finally {
            // The reporter is closed whether building worked or failed. An exception thrown by
            // close replaces any exception already in flight.
            if (reporter instanceof AutoCloseable closeable) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    throw new RuntimeException("Failed to close shoulder cat reporter", e);
                }
            }
        }

        // Reached when buildResult returns something that is not a CompoundTag.
        throw new IllegalStateException("Could not build shoulder cat tag");
    }

    /**
     * Uses the first declared two-argument constructor whose parameters accept, in order, the
     * cat's problemPath value and the mod logger. If problemPath gives null, any non-primitive
     * first parameter matches. setAccessible allows non-public constructors.
     */
    private static Object shouldercats$createScopedCollector(Cat cat) throws ReflectiveOperationException {
        Class<?> collectorClass = Class.forName("net.minecraft.util.ProblemReporter$ScopedCollector");
        Object problemPath = shouldercats$invokeNoArg(cat, "problemPath");
        Object logger = ShoulderCatsMod.LOGGER;
        for (Constructor<?> constructor : collectorClass.getDeclaredConstructors()) {
            if (constructor.getParameterCount() != 2) {
                continue;
            }
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            if (!shouldercats$canAssign(parameterTypes[0], problemPath) || !shouldercats$canAssign(parameterTypes[1], logger)) {
                continue;
            }
            constructor.setAccessible(true);
            return constructor.newInstance(problemPath, logger);
        }
        throw new IllegalStateException("No compatible ScopedCollector constructor found");
    }

    /**
     * Picks the first public static createWithContext whose two parameters accept the reporter and
     * the cat's registry access, in that order, and calls it with no receiver.
     */
    private static Object shouldercats$createTagValueOutput(Object reporter, Cat cat) throws ReflectiveOperationException {
        Class<?> tagValueOutputClass = Class.forName("net.minecraft.world.level.storage.TagValueOutput");
        Object registryAccess = shouldercats$invokeNoArg(cat, "registryAccess");
        for (Method method : tagValueOutputClass.getMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) || !"createWithContext".equals(method.getName()) || method.getParameterCount() != 2) {
                continue;
            }
            Class<?>[] parameterTypes = method.getParameterTypes();
            if (!shouldercats$canAssign(parameterTypes[0], reporter) || !shouldercats$canAssign(parameterTypes[1], registryAccess)) {
                continue;
            }
            return method.invoke(null, reporter, registryAccess);
        }
        throw new IllegalStateException("No compatible TagValueOutput#createWithContext found");
    }

    /**
     * Sources are tried in order: the VariantID entry in the saved tag, then the variant's texture
     * for the cat's age, then a getResourceLocation method on the cat. It throws when all of them
     * come up empty.
     */
    private static String shouldercats$getTexturePath(Cat cat, CompoundTag tag) {
        String moreMobVariantsTexture = shouldercats$getMoreMobVariantsTexturePath(tag);
        if (!moreMobVariantsTexture.isEmpty()) {
            return moreMobVariantsTexture;
        }

        Object variantHolder = shouldercats$invokeNoArg(cat, "getVariant");
        // When getVariant returns a holder with value(), that call unwraps it. Otherwise the
        // returned object itself is treated as the variant.
        Object variant = shouldercats$invokeNoArg(variantHolder, "value");
        if (variant == null) {
            variant = variantHolder;
        }

        String texturePath = shouldercats$getTexturePathFromVariant(variant, cat.isBaby());
        if (!texturePath.isEmpty()) {
            return texturePath;
        }

        Object resourceLocation = shouldercats$invokeNoArg(cat, "getResourceLocation");
        if (resourceLocation != null) {
            return resourceLocation.toString();
        }

        throw new IllegalStateException("Unsupported cat texture API on " + cat.getClass().getName());
    }

    /**
     * Tries, in order, assetInfo(boolean) for the given age, texture(), no-arg assetInfo() and
     * adultAssetInfo(). Each asset-info result gives its texturePath, and an empty string means no
     * candidate matched. The boolean is boxed here, and canAssign lets it match a primitive
     * parameter.
     */
    private static String shouldercats$getTexturePathFromVariant(Object variant, boolean baby) {
        Object ageAssetInfo = shouldercats$invokeCompatibleMethod(variant, "assetInfo", baby);
        String assetTexture = shouldercats$getTexturePathFromAssetInfo(ageAssetInfo);
        if (!assetTexture.isEmpty()) {
            return assetTexture;
        }

        Object texture = shouldercats$invokeNoArg(variant, "texture");
        if (texture != null) {
            return texture.toString();
        }

        Object assetInfo = shouldercats$invokeNoArg(variant, "assetInfo");
        assetTexture = shouldercats$getTexturePathFromAssetInfo(assetInfo);
        if (!assetTexture.isEmpty()) {
            return assetTexture;
        }

        Object adultAssetInfo = shouldercats$invokeNoArg(variant, "adultAssetInfo");
        assetTexture = shouldercats$getTexturePathFromAssetInfo(adultAssetInfo);
        if (!assetTexture.isEmpty()) {
            return assetTexture;
        }

        return "";
    }

    /**
     * A null asset info, or one without a texturePath method, yields an empty string.
     */
    private static String shouldercats$getTexturePathFromAssetInfo(Object assetInfo) {
        Object texturePath = shouldercats$invokeNoArg(assetInfo, "texturePath");
        return texturePath == null ? "" : texturePath.toString();
    }

    /**
     * Builds a cat texture path from VariantID. For example, "moremobvariants:abc" gives
     * "moremobvariants:textures/entity/cat/abc.png". A bare "abc" uses the moremobvariants
     * namespace. "moremobvariants:default" maps to the tabby texture, and an empty part after the
     * colon yields an empty string.
     */
    private static String shouldercats$getMoreMobVariantsTexturePath(CompoundTag tag) {
        String variant = shouldercats$getTagString(tag, MORE_MOB_VARIANTS_VARIANT_KEY, "");
        if (variant.isEmpty()) {
            return "";
        }
        if ("moremobvariants:default".equals(variant)) {
            return "minecraft:textures/entity/cat/tabby.png";
        }

        int colonIndex = variant.indexOf(':');
        String namespace = colonIndex >= 0 ? variant.substring(0, colonIndex) : "moremobvariants";
        String path = colonIndex >= 0 ? variant.substring(colonIndex + 1) : variant;
        if (path.isEmpty()) {
            return "";
        }

        return namespace + ":textures/entity/cat/" + path + ".png";
    }

    private static String shouldercats$getTagString(CompoundTag tag, String key, String fallback) {
        return ShoulderTagValues.getString(tag, key, fallback);
    }

    /**
     * Returns the holder's registry key as text, or an empty string for holders without a key.
     */
    private static String shouldercats$getHolderKey(Holder<?> holder) {
        return holder.unwrapKey().map(key -> key.identifier().toString()).orElse("");
    }

    /**
     * Blank values write nothing, so an existing entry under the key stays as it is.
     */
    private static void shouldercats$storeIdentifier(CompoundTag tag, String key, String value) {
        if (!value.isBlank()) {
            tag.store(key, Identifier.CODEC, Identifier.parse(value));
        }
    }

    private static int shouldercats$getTagInt(CompoundTag tag, String key, int fallback) {
        return ShoulderTagValues.getInt(tag, key, fallback);
    }

    private static boolean shouldercats$getTagBoolean(CompoundTag tag, String key, boolean fallback) {
        return ShoulderTagValues.getBoolean(tag, key, fallback);
    }

    /**
     * Calls a public no-arg method by name. It returns null for a null target, a missing method or
     * a failed invocation, so callers cannot tell a missing method from one that returned null.
     */
    private static Object shouldercats$invokeNoArg(Object target, String name) {
        if (target == null) {
            return null;
        }

        try {
            return target.getClass().getMethod(name).invoke(target);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    /**
     * Calls the first public method with the right name and argument count whose parameters accept
     * every argument. A null target or no match returns null, while a failing invocation throws a
     * RuntimeException naming the method and class.
     */
    private static Object shouldercats$invokeCompatibleMethod(Object target, String name, Object... args) {
        if (target == null) {
            return null;
        }

        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != args.length) {
                continue;
            }
            Class<?>[] parameterTypes = method.getParameterTypes();
            boolean compatible = true;
            for (int i = 0; i < args.length; i++) {
                if (!shouldercats$canAssign(parameterTypes[i], args[i])) {
                    compatible = false;
                    break;
                }
            }
            if (!compatible) {
                continue;
            }

            try {
                return method.invoke(target, args);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to invoke " + name + " on " + target.getClass().getName(), e);
            }
        }

        return null;
    }

    /**
     * A null argument matches any reference type but no primitive. Otherwise primitives are
     * compared through their wrapper, so a Boolean argument fits a boolean parameter.
     */
    private static boolean shouldercats$canAssign(Class<?> parameterType, Object argument) {
        if (argument == null) {
            return !parameterType.isPrimitive();
        }
        return shouldercats$wrap(parameterType).isAssignableFrom(argument.getClass());
    }

    /**
     * Maps each of the eight value primitives to its wrapper; reference types and void come back
     * unchanged.
     */
    private static Class<?> shouldercats$wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        return type;
    }
}
