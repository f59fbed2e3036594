/*
 * Adds a field to each slime render state that holds the entity it was extracted from, so render
 * layers can read entity data such as the dye color.
 */
package renmevia.coloredslimes.mixins;

import renmevia.coloredslimes.ISlimeRenderState;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.world.entity.monster.Slime;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(SlimeRenderState.class)
public class SlimeRenderStateMixin extends LivingEntityRenderState implements ISlimeRenderState {
    Slime mob;

    @Override
    public void setMob(Slime entity) {
        this.mob = entity;
    }

    @Override
    public Slime getMob() {
        return mob;
    }
}
