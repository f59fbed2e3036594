// Stand-in for Minecraft 26.1's EntityDataSerializer; nothing is sent, so it names the value type only.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> { }
