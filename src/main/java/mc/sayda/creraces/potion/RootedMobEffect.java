/*
 * A harmful mob effect that holds its target still by attaching a movement speed modifier under a
 * mod-namespaced id. The game applies the modifier while the effect lasts and removes it
 * afterwards.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class RootedMobEffect extends MobEffect {
	public RootedMobEffect() {
		super(MobEffectCategory.HARMFUL, -10079488);
		// Multiplies the movement speed by zero while the effect lasts.
		this.addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath(CreracesMod.MODID, "effect.rooted_0"), -1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
	}
}
