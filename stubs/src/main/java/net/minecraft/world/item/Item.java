// Stand-in for Minecraft 26.1's Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
    private final int maxStackSize;

    public Item(Properties properties) {
        if (properties.id == null) {
            throw new NullPointerException("Item id not set");
        }
        this.maxStackSize = properties.maxStackSize;
    }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    public static class Properties {
        private int maxStackSize = 64;
        private ResourceKey<Item> id;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
