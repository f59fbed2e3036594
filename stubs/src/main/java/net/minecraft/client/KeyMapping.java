// Stand-in for Minecraft 26.1's KeyMapping.
package net.minecraft.client;

import java.util.*;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final Map<String, KeyMapping> ALL = new HashMap<>();
    private final String name;
    /**
     * Fixed when the mapping is built; the game lets a mapping be rebound through setKey.
     */
    public final int key;
    private final Category category;
    private int clickCount;

    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
        ALL.put(name, this);
    }

    public static void click(int key) { ALL.values().stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clickCount++); }
    public String getName() { return name; }
    public Category getCategory() { return category; }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
