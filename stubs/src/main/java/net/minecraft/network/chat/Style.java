// Stand-in for Minecraft 26.1's Style.
package net.minecraft.network.chat;

/**
 * Carries only a click event, unlike Minecraft's Style, which also holds colour and formatting.
 */
public record Style(ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null);

    public Style withClickEvent(ClickEvent clickEvent) { return new Style(clickEvent); }
    public ClickEvent getClickEvent() { return clickEvent; }
}
