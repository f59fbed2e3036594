/*
 * Declares a getter and a setter for a DyeColor held by the implementing object.
 */
package renmevia.coloredslimes;

import net.minecraft.world.item.DyeColor;

public interface ISlime {
	DyeColor getColor();
	void setColor(DyeColor color);
}
