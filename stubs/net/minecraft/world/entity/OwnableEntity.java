// Stand-in for Minecraft's OwnableEntity: an entity with an owner, found by UUID among the level's players.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public interface OwnableEntity {
	UUID getOwnerUUID();

	Level level();

	default LivingEntity getOwner() {
		UUID uuid = this.getOwnerUUID();
		return uuid == null ? null : this.level().getPlayerByUUID(uuid);
	}
}
