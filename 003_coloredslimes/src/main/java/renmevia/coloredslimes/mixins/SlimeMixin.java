/*
 * Gives each Slime a stored dye color and uses it in spawning, splitting on death, particles and
 * spawn checks. The color is kept as an integer dye id in the DATA_COLOR attachment, and getColor
 * falls back to DEFAULT_COLOR when none is set. The remove and particle hooks treat that default
 * as uncolored and leave vanilla behavior alone. finalizeSpawn can assign a random color, remove
 * passes the parent's color on to the children it splits into, getParticleType swaps in tinted
 * particles, and the static spawn-rule hook can replace the vanilla check, all as directed by
 * ModConfigs.
 */
package renmevia.coloredslimes.mixins;

import renmevia.coloredslimes.ColoredParticleOptions;
import renmevia.coloredslimes.ISlime;
import renmevia.coloredslimes.ModSetup;
import renmevia.coloredslimes.config.ModConfigs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.ConversionType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Slime.class)
public abstract class SlimeMixin extends Mob implements ISlime {

    /**
     * Bound to Slime's own getSize, which is read before splitting to size the children.
     */
    @Shadow abstract int getSize();


    public SlimeMixin(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public DyeColor getColor() {
        // Without an attachment the slime reports DEFAULT_COLOR, which the other hooks take to
        // mean uncolored.
        if (this.hasAttached(ModSetup.DATA_COLOR)) {
            return DyeColor.byId(this.getAttached(ModSetup.DATA_COLOR));
        }
        return ModSetup.DEFAULT_COLOR;
    }

    @Override
    public void setColor(DyeColor color) {
        // Only the integer id is stored, and getColor turns it back into a DyeColor.
        this.setAttached(ModSetup.DATA_COLOR, color.getId());
    }

    @Inject(at = @At("TAIL"), method = "finalizeSpawn", cancellable = true)
    public void finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData groupData, CallbackInfoReturnable<SpawnGroupData> cir) {
        // This runs after vanilla spawn setup, so a random color set here replaces any earlier
        // one; nextInt(16) picks a dye id from 0 to 15.
        if (ModConfigs.randomColorWhenSpawning) {
            this.setColor(DyeColor.byId(level.getRandom().nextInt(16)));
        }
    }

    @Inject(at = @At("HEAD"), method = "remove", cancellable = true)
    public void remove(Entity.RemovalReason reason, CallbackInfo ci) {
        // Only plain slimes with a non-default color take this path, so magma cubes and
        // default-colored slimes fall through to the original remove.
        if (this.getType() == EntityType.SLIME && getColor() != ModSetup.DEFAULT_COLOR && getColor() != null) {

            int size = this.getSize();
            // Splitting happens only on the server, for a dying slime bigger than size 1, so a
            // size-1 slime or one removed for another reason is removed without children.
            if (!this.level().isClientSide() && size > 1 && this.isDeadOrDying()) {
                float halfWidth = this.getDimensions(this.getPose()).width() / 2.0F;
                // For example, size 4 splits into children of size 2 and size 2 into size 1, while
                // nextInt(3) gives 2, 3 or 4 children.
                int childSize = size / 2;
                int children = 2 + this.random.nextInt(3);
                PlayerTeam team = this.getTeam();

                for (int i = 0; i < children; ++i) {
                    // Children go on a 2x2 grid offset by a quarter of the width. i=0 gives
                    // (-0.5,-0.5)*halfWidth, i=1 gives (0.5,-0.5), i=2 gives (-0.5,0.5) and i=3
                    // gives (0.5,0.5).
                    float offsetX = (i % 2 - 0.5F) * halfWidth;
                    float offsetZ = (i / 2 - 0.5F) * halfWidth;

                    // Each child keeps the parent's team, takes the halved size and the parent's
                    // color, and is placed half a block above the parent at its grid offset with a
                    // random yaw.
                    convertTo(((Slime)(Object)this).getType(), new ConversionParams(ConversionType.SPLIT_ON_DEATH, false, false, team), EntitySpawnReason.TRIGGERED, (child) -> {
                        child.setSize(childSize, true);
                        ((ISlime)child).setColor(this.getColor());
                        child.snapTo(this.getX() + offsetX, this.getY() + 0.5, this.getZ() + offsetZ, this.random.nextFloat() * 360.0F, 0.0F);
                    });
                }
            }
            // The entity is removed here directly, and the cancel below skips the original method
            // body so its own split logic does not also run.
            super.remove(reason);

            ci.cancel();
        }
    }

    @Inject(at = @At("RETURN"), method = "getParticleType", cancellable = true)
    protected void getParticleType(CallbackInfoReturnable<ParticleOptions> cir) {
        // Magma cubes extend Slime, so they are excluded by class here, and only colored slimes
        // swap the returned particle for one tinted with the dye's text color.
        if (!((Slime)(Object)this instanceof MagmaCube) && getColor() != ModSetup.DEFAULT_COLOR && getColor() != null) {
            cir.setReturnValue(new ColoredParticleOptions(getColor().getTextColor(), 1.0F));
            cir.cancel();
        }
    }

    @Inject(at = @At("RETURN"), method = "checkSlimeSpawnRules", cancellable = true)
    private static void checkSlimeSpawnRules(EntityType<Slime> slime, LevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random, CallbackInfoReturnable<Boolean> cir) {
        // The vanilla result is replaced only when the config enables it, WEIGHT is positive and
        // the level is a ServerLevelAccessor; in every other case the vanilla result stands.
        if (ModConfigs.replaceSpawnRule) {
            if (ModConfigs.WEIGHT > 0) {
                if (level instanceof ServerLevelAccessor serverLevel) {
                    cir.setReturnValue(ModSetup.spawnRule(slime, serverLevel, spawnReason, pos, random, false, ModConfigs.WEIGHT, ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning, ModConfigs.maxMobOfSameTypeAroundAreaWhenSpawning));
                    cir.cancel();
                }
            }
        }
    }
}
