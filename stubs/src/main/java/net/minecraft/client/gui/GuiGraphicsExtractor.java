// Stand-in for Minecraft 26.1's GuiGraphicsExtractor: records what is drawn.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x0, int y0, int x1, int y1, int color) { drawn.add("fill " + x0 + "," + y0 + "," + x1 + "," + y1 + " #" + Integer.toHexString(color)); }
    /**
     * The font and color are ignored.
     */
    public void drawString(Font font, String text, int x, int y, int color) { drawn.add("text " + text + " at " + x + "," + y); }
}
