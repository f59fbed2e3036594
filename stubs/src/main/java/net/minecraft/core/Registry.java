// Stand-in for Minecraft 26.1's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Identifier name;
    private final Map<Identifier, T> byId = new HashMap<>();
    private final Map<T, Identifier> byValue = new HashMap<>();

    public Registry(String name) { this.name = Identifier.withDefaultNamespace(name); }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration of " + id);
        }
        registry.byValue.put(value, id);
        return value;
    }

    public T getValue(Identifier id) { return byId.get(id); }
    public Identifier getKey(T value) { return byValue.get(value); }
    /**
     * The tag set is always empty here, so is() gives false for every tag, unlike Minecraft's
     * registry holders, which report their bound tags.
     */
    public Holder<T> wrapAsHolder(T value) { return new Holder<>(value, new ResourceKey<>(name, getKey(value)), Set.of()); }
}
