/*
 * On client start, registers a ColoredBreakingItemParticle.SlimeProvider as the factory for the
 * mod's colored slime particle type.
 */
package renmevia.coloredslimes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;

public class ClientSetup implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		ParticleProviderRegistry.getInstance().register(ModSetup.SLIME_PARTICLE, new ColoredBreakingItemParticle.SlimeProvider());
	}
	
}
