/*
 * Declares a setter and a getter that store and return a Slime entity reference.
 */
package renmevia.coloredslimes;

import net.minecraft.world.entity.monster.Slime;

public interface ISlimeRenderState {
	void setMob(Slime slime);
	Slime getMob();
}
