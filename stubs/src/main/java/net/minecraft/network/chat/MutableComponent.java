// Stand-in for Minecraft 26.1's MutableComponent: text followed by its siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class MutableComponent implements Component {
    private final Supplier<String> contents;
    public final List<Component> siblings = new ArrayList<>();

    MutableComponent(Supplier<String> contents) { this.contents = contents; }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder text = new StringBuilder(contents.get());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
