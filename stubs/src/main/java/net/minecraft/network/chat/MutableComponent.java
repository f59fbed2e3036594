// Stand-in for Minecraft 26.1's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public class MutableComponent implements Component {
    private final Supplier<String> contents;
    public final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(Supplier<String> contents) { this.contents = contents; }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public Style getStyle() { return style; }

    public String getString() {
        StringBuilder text = new StringBuilder(contents.get());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
