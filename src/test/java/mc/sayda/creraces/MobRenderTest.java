/*
 * Summons every entity type of the mod and asks the host to render it, then checks the printed
 * renderer, texture, model and draw lines. summon reads the entity id from the summon message and
 * looks the entity up in the player's level, and the render line takes that id. Each mod texture
 * named in the output is opened from the test classpath and checked for the PNG signature.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ItemSupplier;

import org.junit.jupiter.api.Test;

class MobRenderTest extends StandInTest {
	/**
	 * Captures the path after the creraces: namespace, such as textures/entities/aery.png, which
	 * is then prefixed with /assets/creraces/.
	 */
	private static final Pattern CRERACES_TEXTURE = Pattern.compile("creraces:(textures/[a-z0-9_/]+\\.png)");

	@Test
	void everyTypeIsSummonedAndDrawnWithItsModelAndTexture() throws Exception {
		List<ResourceLocation> ids = BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(id -> id.getNamespace().equals(CreracesMod.MODID)).toList();
		// Fails with the list of ids printed when the number of registered types differs from 54.
		assertEquals(54, ids.size(), ids.toString());
		for (ResourceLocation id : ids) {
			Entity entity = summon(id);
			String out = act("render " + entity.getId());
			assertTrue(out.contains("[render] renderer: ") && out.contains("[render] texture: ") && out.contains("[render] draw "), out);
			// No step of the render may report ": nothing".
			assertFalse(out.contains(": nothing"), out);
			if (entity instanceof Mob)
				assertTrue(out.contains("[render] model: "), out);
			// A projectile draws the item it supplies.
			if (entity instanceof ItemSupplier supplier) {
				ResourceLocation item = BuiltInRegistries.ITEM.getKey(supplier.getItem().getItem());
				assertTrue(out.contains("draw item_entity_translucent_cull(" + item.getNamespace() + ":textures/item/" + item.getPath() + ".png)"), out);
			}
			// Every texture of the mod that is drawn ships as a PNG.
			Matcher m = CRERACES_TEXTURE.matcher(out);
			while (m.find())
				try (InputStream png = MobRenderTest.class.getResourceAsStream("/assets/creraces/" + m.group(1))) {
					assertNotNull(png, m.group(1));
					// A PNG file begins with byte 0x89 followed by the letters PNG, and only these
					// four bytes are read.
					assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, png.readNBytes(4), m.group(1));
				}
		}
	}

	@Test
	void glowLayersDrawWithTheEyesTypeAndMobsAtTheirAgeScale() throws Exception {
		// Each pair is an entity path and the glow texture that its eyes layer must draw.
		String[][] glows = {{"titan_2", "titan_2.png"}, {"titan_3", "titan_3.png"}, {"babomb", "babomb_glow.png"}, {"ratkin", "ratkin_e.png"}};
		for (String[] glow : glows) {
			String out = act("render " + summon(ResourceLocation.fromNamespaceAndPath("creraces", glow[0])).getId());
			Matcher base = Pattern.compile("draw entity_cutout_no_cull\\(creraces:textures/entities/[a-z0-9_]+\\.png\\): (.*)").matcher(out);
			Matcher eyes = Pattern.compile("draw eyes\\(creraces:textures/entities/" + glow[1] + "\\): (.*)").matcher(out);
			assertTrue(base.find() && eyes.find(), out);
			// The layer draws the parent model as posed for the base.
			assertEquals(base.group(1), eyes.group(1), out);
		}
		String titan = act("render " + summon(ResourceLocation.fromNamespaceAndPath("creraces", "titan_1")).getId());
		// The first titan stage draws the plain titan texture and has no eyes layer.
		assertTrue(titan.contains("texture: creraces:textures/entities/titan.png") && !titan.contains("eyes("), titan);

		LivingEntity aery = (LivingEntity) summon(ResourceLocation.fromNamespaceAndPath("creraces", "aery"));
		String out = act("render " + aery.getId());
		Matcher draw = Pattern.compile("draw entity_cutout_no_cull\\(creraces:textures/entities/aery\\.png\\): scale ([0-9.]+), 1 box\\(es\\), ([0-9.]+) x ([0-9.]+) x ([0-9.]+) blocks").matcher(out);
		assertTrue(draw.find(), out);
		float scale = aery.getAgeScale();
		assertEquals(scale, Float.parseFloat(draw.group(1)), out);
		// One placeholder box the size of the mob, at its age scale.
		assertEquals(aery.getBbWidth() * scale, Float.parseFloat(draw.group(2)), 0.05, out);
		assertEquals(aery.getBbHeight() * scale, Float.parseFloat(draw.group(3)), 0.05, out);
		// Age below 0, from the summon data, is young: half size.
		out = act("/summon creraces:crawler 2 64 2 {Age:-24000}", "render crawler");
		assertTrue(out.contains("crawler.png): scale 0.5,"), out);
	}

	/**
	 * Summons by id at the command source and returns the live entity, failing when the message
	 * carries no id.
	 */
	private Entity summon(ResourceLocation id) throws Exception {
		String out = act("/summon " + id);
		// Matches a message such as "Summoned new Aery (id 42)" and captures the number.
		Matcher m = Pattern.compile("Summoned new .* \\(id (\\d+)\\)").matcher(out);
		assertTrue(m.find(), out);
		return player().level().getEntity(Integer.parseInt(m.group(1)));
	}
}
