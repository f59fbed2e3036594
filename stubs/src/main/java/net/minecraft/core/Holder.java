// Stand-in for Minecraft 26.1's Holder.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record Holder<T>(T value, ResourceKey<T> key, Set<TagKey<T>> tags) {
    public boolean is(TagKey<T> tag) { return tags.contains(tag); }
    public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
}
