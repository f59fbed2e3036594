// Stand-in for Minecraft 26.1's SharedConstants.
package net.minecraft;

public class SharedConstants {
    public static WorldVersion getCurrentVersion() { return new WorldVersion("26.1"); }
}
