// Stand-in for Minecraft 26.1's DebugScreenOverlay.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
    public boolean shown;

    public boolean showDebugScreen() { return shown; }
}
