// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: posted on the mod bus for natural spawn rules (the stand-in spawns nothing naturally).
package net.neoforged.neoforge.event.entity;

import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
}
