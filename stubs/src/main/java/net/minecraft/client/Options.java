// Stand-in for Minecraft 26.1's Options.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
