/*
 * Three static texture locations in the mod's namespace: the slime body texture and its inner and
 * outer layer textures, each built once when the class initializes.
 */
package renmevia.coloredslimes;

import renmevia.libs.helper.ModResourceLocation;

public class ClientData {
	public static final ModResourceLocation SLIME_LOCATION = new ModResourceLocation(ModSetup.MODID, "textures/entity/slime/slime.png");
	public static final ModResourceLocation SLIME_INNER_LAYER_LOCATION = new ModResourceLocation(ModSetup.MODID, "textures/entity/slime/slime_inner_layer.png");
	public static final ModResourceLocation SLIME_OUTER_LAYER_LOCATION = new ModResourceLocation(ModSetup.MODID, "textures/entity/slime/slime_outer_layer.png");
}
