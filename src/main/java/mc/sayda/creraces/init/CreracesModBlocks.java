/*
 * Registers the mod's seven blocks in a deferred block registry. Each supplier constructs its
 * block class with no arguments when the block registry event runs, and afterwards other code
 * reaches the blocks through the holders' get().
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.block.AutumnFairyOrbBlock;
import mc.sayda.creraces.block.DayFairyOrbBlock;
import mc.sayda.creraces.block.KitsuneTributeBlock;
import mc.sayda.creraces.block.NightFairyOrbBlock;
import mc.sayda.creraces.block.SpringFairyOrbBlock;
import mc.sayda.creraces.block.SummerFairyOrbBlock;
import mc.sayda.creraces.block.WinterFairyOrbBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreracesModBlocks {
	/**
	 * Kept above the holders because each holder's initialiser calls REGISTRY.register and static
	 * fields initialise in order.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(Registries.BLOCK, CreracesMod.MODID);
	/**
	 * The string becomes the block's registry path under the mod id. Names must be unique within
	 * this register, or the duplicate call throws.
	 */
	public static final DeferredHolder<Block, Block> SPRING_FAIRY_ORB = REGISTRY.register("spring_fairy_orb", () -> new SpringFairyOrbBlock());
	public static final DeferredHolder<Block, Block> SUMMER_FAIRY_ORB = REGISTRY.register("summer_fairy_orb", () -> new SummerFairyOrbBlock());
	public static final DeferredHolder<Block, Block> AUTUMN_FAIRY_ORB = REGISTRY.register("autumn_fairy_orb", () -> new AutumnFairyOrbBlock());
	public static final DeferredHolder<Block, Block> WINTER_FAIRY_ORB = REGISTRY.register("winter_fairy_orb", () -> new WinterFairyOrbBlock());
	public static final DeferredHolder<Block, Block> NIGHT_FAIRY_ORB = REGISTRY.register("night_fairy_orb", () -> new NightFairyOrbBlock());
	public static final DeferredHolder<Block, Block> DAY_FAIRY_ORB = REGISTRY.register("day_fairy_orb", () -> new DayFairyOrbBlock());
	public static final DeferredHolder<Block, Block> KITSUNE_TRIBUTE = REGISTRY.register("kitsune_tribute", () -> new KitsuneTributeBlock());
}
