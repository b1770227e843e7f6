/*
 * Registers three items in the game's item registry through one deferred register keyed by the mod
 * id. Each holder yields its item only after this register has been attached to the mod event bus
 * and registration has run, so the items can't be read during class loading.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.item.DemonTearItemItem;
import mc.sayda.creraces.item.VoidEyeItemItem;
import mc.sayda.creraces.item.VoidTearItemItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreracesModItems {
	/**
	 * The supplier lambdas below run only when the registry event fires, so each item object is
	 * constructed once, at registration time, rather than when this class loads.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, CreracesMod.MODID);
	public static final DeferredHolder<Item, Item> DEMON_TEAR_ITEM = REGISTRY.register("demon_tear_item", () -> new DemonTearItemItem());
	public static final DeferredHolder<Item, Item> VOID_TEAR_ITEM = REGISTRY.register("void_tear_item", () -> new VoidTearItemItem());
	public static final DeferredHolder<Item, Item> VOID_EYE_ITEM = REGISTRY.register("void_eye_item", () -> new VoidEyeItemItem());
}
