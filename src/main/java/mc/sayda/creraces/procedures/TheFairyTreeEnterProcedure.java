/*
 * Runs race-specific setup for an entity, branching on the IsRace player variable. For IsRace 5 it
 * teleports the entity and puts a server player into adventure mode, builds a tree from eight
 * structure templates and places six orb blocks. For 9.3 it places a one-time structure at the
 * player's stored px/py/pz. For 17 it builds areas far out on negative X. The 17 path chains
 * nested CreracesMod.queueServerWork calls, so each later step sees the entity's variables as they
 * are when that task runs, not as they were on entry.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class TheFairyTreeEnterProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// IsRace is read fresh from the PLAYER_VARIABLES attachment for each branch test. Only the
		// first matching branch runs, and any other value does nothing.
		if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).IsRace == 5) {
			// Only a ServerPlayer has its game mode changed; other entities are still teleported
			// and the structures are still built.
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.setGameMode(GameType.ADVENTURE);
			{
				Entity _ent = entity;
				// teleportTo moves the entity on the server. For a ServerPlayer,
				// connection.teleport also sends the new position to the client and keeps the
				// current yaw and pitch.
				_ent.teleportTo(22, 179, 16);
				if (_ent instanceof ServerPlayer _serverPlayer) {
					_serverPlayer.connection.teleport(22, 179, 16, _ent.getYRot(), _ent.getXRot());
				}
			}
			// Eight pieces follow, one at each of four corners: x is 26 or -19 and z is 19 or -19.
			// Each corner gets a _b template at y 145 and a _t template at y 180, with no rotation
			// or mirror and flag 3, which updates neighbours and sends changes to clients. If
			// getOrCreate returns null, that piece is skipped without error.
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "fairy_tree_se_b"));
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(26, 145, 19), BlockPos.containing(26, 145, 19), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
			}
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "fairy_tree_se_t"));
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(26, 180, 19), BlockPos.containing(26, 180, 19), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
			}
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "fairy_tree_ne_b"));
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(26, 145, -19), BlockPos.containing(26, 145, -19), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
			}
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "fairy_tree_ne_t"));
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(26, 180, -19), BlockPos.containing(26, 180, -19), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
			}
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "fairy_tree_sw_b"));
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(-19, 145, 19), BlockPos.containing(-19, 145, 19), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
			}
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "fairy_tree_sw_t"));
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(-19, 180, 19), BlockPos.containing(-19, 180, 19), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
			}
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "fairy_tree_nw_b"));
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(-19, 145, -19), BlockPos.containing(-19, 145, -19), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
			}
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "fairy_tree_nw_t"));
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(-19, 180, -19), BlockPos.containing(-19, 180, -19), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
			}
			// The orbs are set after the templates, so they overwrite whatever a template put at
			// those positions. Unlike the templates, they go through the LevelAccessor directly,
			// so they are set even when world is not a ServerLevel.
			world.setBlock(BlockPos.containing(41, 194, 7), CreracesModBlocks.SPRING_FAIRY_ORB.get().defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(8, 193, 9), CreracesModBlocks.SUMMER_FAIRY_ORB.get().defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(30, 196, 29), CreracesModBlocks.AUTUMN_FAIRY_ORB.get().defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(10, 202, 41), CreracesModBlocks.WINTER_FAIRY_ORB.get().defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(10, 149, 12), CreracesModBlocks.NIGHT_FAIRY_ORB.get().defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(29, 212, 31), CreracesModBlocks.DAY_FAIRY_ORB.get().defaultBlockState(), 3);
			// The message goes to chat because the overlay argument is false, and it is skipped on
			// the client side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("Search for Fairy Orbs to choose your talent!")), false);
		} else if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).IsRace == 9.3) {
			// HasPocket gates this branch, but it only becomes true inside the delayed task. Calls
			// that arrive within the delay of 40 each queue their own placement and their own
			// TotalPockets increment.
			if (!(entity.getData(CreracesModVariables.PLAYER_VARIABLES)).HasPocket) {
				CreracesMod.queueServerWork(40, () -> {
					if (world instanceof ServerLevel _level) {
						// px, py and pz are read when the task runs, and BlockPos.containing
						// floors them, so px -3.4 becomes block x -4.
						StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "dryad_box_1"));
						if (template != null)
							template.placeInWorld(_level, BlockPos.containing((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).px, (entity.getData(CreracesModVariables.PLAYER_VARIABLES)).py, (entity.getData(CreracesModVariables.PLAYER_VARIABLES)).pz), BlockPos.containing((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).px, (entity.getData(CreracesModVariables.PLAYER_VARIABLES)).py, (entity.getData(CreracesModVariables.PLAYER_VARIABLES)).pz), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
					}
					(CreracesModVariables.MapVariables.get(world)).TotalPockets = (CreracesModVariables.MapVariables.get(world)).TotalPockets + 1;
					(CreracesModVariables.MapVariables.get(world)).syncData(world);
					{
						// After the shared TotalPockets counter is raised and synced, the player's
						// HasPocket flag is set and pushed out with syncPlayerVariables.
						CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
						_vars.HasPocket = true;
						_vars.syncPlayerVariables(entity);
					}
				});
			}
		} else if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).IsRace == 17) {
			// A progressionState of 100 or more takes the arena path. Below 100, the code only
			// queues construction of the main area and does not move the entity.
			if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState >= 100) {
				{
					// The entity is moved to the arena start at once, before anything is built
					// there.
					Entity _ent = entity;
					_ent.teleportTo(-4921.5, 107, 82.5);
					if (_ent instanceof ServerPlayer _serverPlayer) {
						_serverPlayer.connection.teleport(-4921.5, 107, 82.5, _ent.getYRot(), _ent.getXRot());
					}
				}
				// WARP_PROTECTION lasts 1200 ticks (60 s) and ROOTED lasts 160 ticks (8 s). Both
				// have amplifier 0, are not ambient and hide their particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CreracesModMobEffects.WARP_PROTECTION, 1200, 0, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CreracesModMobEffects.ROOTED, 160, 0, false, false));
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u00a7c\u00a7lLoading terrain! Please stand completely still!")), false);
				// The delays stack from this call: the arena check runs at 40, the tier structure
				// at 80, the move and "Ready?" at 120, "Set." at 140, and "Go!" with the timer at
				// 160.
				CreracesMod.queueServerWork(40, () -> {
					// The arena template is placed only when the block at (-4922, 106, 82) is not
					// chiseled quartz, so a block already there skips the rebuild.
					if (world.getBlockState(BlockPos.containing(-4922, 106, 82)).getBlock() != Blocks.CHISELED_QUARTZ_BLOCK) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "kitsune_arena"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(-5000, -64, 0), BlockPos.containing(-5000, -64, 0), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
						}
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u00a7c\u00a7lLoading level! Please stand completely still!")), false);
					CreracesMod.queueServerWork(40, () -> {
						// progressionState is read again here, 80 after the call. Exactly 100
						// places the t4 layout and exactly 200 places the t5 layout, both at the
						// same origin inside the arena area. Any other value of 100 or more places
						// neither, and the sequence still continues.
						if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState == 100) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "kitsune_arena_t4_1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(-4978, 66, 21), BlockPos.containing(-4978, 66, 21), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
							}
						} else if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState == 200) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "kitsune_arena_t5_1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(-4978, 66, 21), BlockPos.containing(-4978, 66, 21), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
							}
						}
						// Sends a lone dash as a chat line between the loading messages and
						// "Ready?".
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("-")), false);
						CreracesMod.queueServerWork(40, () -> {
							{
								// The second move, 120 after the call, puts the entity at a
								// different arena point once both structures are placed.
								Entity _ent = entity;
								_ent.teleportTo(-4932.5, 109, 57.5);
								if (_ent instanceof ServerPlayer _serverPlayer) {
									_serverPlayer.connection.teleport(-4932.5, 109, 57.5, _ent.getYRot(), _ent.getXRot());
								}
							}
							// This is skipped only when RaceAbilityKeep is exactly 1.
							// KitsuneA2Procedure gets the original call's x, y and z, not the
							// entity's new position.
							if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).RaceAbilityKeep != 1) {
								KitsuneA2Procedure.execute(world, x, y, z, entity);
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u00a7c\u00a7lReady?")), false);
							// Each nested task waits 20 more, so "Set." comes 20 after "Ready?"
							// and "Go!" comes 20 after that.
							CreracesMod.queueServerWork(20, () -> {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal(("\u00a7e\u00a7lSet.")), false);
								CreracesMod.queueServerWork(20, () -> {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal(("\u00a7a\u00a7lGo!")), false);
									// CHALLENGE_TIMER lasts 600 ticks, which is 30 seconds, and
									// starts together with "Go!".
									if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(CreracesModMobEffects.CHALLENGE_TIMER, 600, 0, false, false));
								});
							});
						});
					});
				});
			} else {
				// Below 100, the main area is queued with a delay of 40. The whole set is skipped
				// when the block at (-9985, 104, 14) is already smooth quartz.
				CreracesMod.queueServerWork(40, () -> {
					if (world.getBlockState(BlockPos.containing(-9985, 104, 14)).getBlock() != Blocks.SMOOTH_QUARTZ) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "kitsune_main"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(-10000, 100, 0), BlockPos.containing(-10000, 100, 0), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
						}
						// kitsune_path is the only template here that is rotated. It turns
						// CLOCKWISE_180 with both position and pivot at (-9970, 100, 0).
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "kitsune_path"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(-9970, 100, 0), BlockPos.containing(-9970, 100, 0), new StructurePlaceSettings().setRotation(Rotation.CLOCKWISE_180).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
						}
						// The gate templates form pairs at x -9980 and x -10006. The pair is
						// placed once at z -15 and again at z -33.
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "kitsune_gate_1"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(-9980, 100, -15), BlockPos.containing(-9980, 100, -15), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "kitsune_gate_2"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(-10006, 100, -15), BlockPos.containing(-10006, 100, -15), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "kitsune_gate_1"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(-9980, 100, -33), BlockPos.containing(-9980, 100, -33), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("creraces", "kitsune_gate_2"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(-10006, 100, -33), BlockPos.containing(-10006, 100, -33), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
						}
					}
				});
			}
		}
	}
}
