// Stand-in for Minecraft 26.1's Component.
package net.minecraft.network.chat;

import net.minecraft.client.KeyMapping;

public interface Component {
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(() -> text); }

    static MutableComponent keybind(String name) {
        // Shows the bound key code as a single character, or the name when no key is bound; the
        // game shows the key's display name.
        return new MutableComponent(() -> KeyMapping.ALL.containsKey(name) ? String.valueOf((char) KeyMapping.ALL.get(name).key) : name);
    }
}
