// Stand-in for Minecraft 26.1's ComponentSerialization.
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;

public class ComponentSerialization {
    public static final Codec<Component> CODEC = Codec.STRING.xmap(Component::literal, Component::getString);
}
