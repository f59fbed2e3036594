// Stand-in for Minecraft 26.1's WorldVersion.
package net.minecraft;

public record WorldVersion(String name) { }
