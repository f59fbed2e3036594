// Stand-in for Minecraft 26.1's ConversionParams.
package net.minecraft.world.entity;

import net.minecraft.world.scores.PlayerTeam;

public record ConversionParams(ConversionType type, boolean keepEquipment, boolean preserveCanPickUpLoot, PlayerTeam team) { }
