// Stand-in for Minecraft 26.1's CompoundTag.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public Tag get(String key) { return tags.get(key); }
    public void putString(String key, String value) { put(key, new StringTag(value)); }
    public void putInt(String key, int value) { put(key, new NumericTag(value)); }
    /**
     * Stores an int-valued number; the game stores a boolean as a byte tag.
     */
    public void putBoolean(String key, boolean value) { put(key, new NumericTag(value ? 1 : 0)); }
    public Optional<String> getString(String key) { return get(key) instanceof StringTag tag ? Optional.of(tag.value()) : Optional.empty(); }

    public Optional<Integer> getInt(String key) {
        return get(key) instanceof NumericTag tag ? Optional.of(tag.value().intValue()) : Optional.empty();
    }

    public Optional<Boolean> getBoolean(String key) { return getInt(key).map(value -> value != 0); }
    public Optional<CompoundTag> getCompound(String key) { return get(key) instanceof CompoundTag tag ? Optional.of(tag) : Optional.empty(); }
    public <T> void store(String key, Codec<T> codec, T value) { put(key, codec.encode(value)); }
    public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable(get(key)).map(codec::decode); }
    public void remove(String key) { tags.remove(key); }
    public Set<String> keySet() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.put(key, tag.copy()));
        return copy;
    }
}
