// Stand-in for Minecraft 26.1's ClickEvent.
package net.minecraft.network.chat;

public interface ClickEvent {
    record RunCommand(String command) implements ClickEvent { }
}
