// Stand-in for Minecraft 26.1's EnvironmentAttribute: a named value with a default.
package net.minecraft.world.attribute;

public record EnvironmentAttribute<T>(String name, T defaultValue) { }
