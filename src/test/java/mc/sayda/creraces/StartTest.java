/*
 * Checks from the start output that the mod loaded and its registries were filled, with 34 menu
 * entries.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest extends StandInTest {
	@Test
	void modLoadsWithItsRegistries() throws Exception {
		assertTrue(startOutput.contains("[loader] loaded mod creraces"), startOutput);
		assertTrue(startOutput.contains("menu: 34"), startOutput);
	}
}
