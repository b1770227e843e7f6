// Stand-in for Minecraft's StructureTemplateManager: loads data/<ns>/structure/<path>.nbt from the mods' resources.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class StructureTemplateManager {
	private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

	public StructureTemplate getOrCreate(ResourceLocation id) {
		return templates.computeIfAbsent(id, this::load);
	}

	private StructureTemplate load(ResourceLocation id) {
		StructureTemplate template = new StructureTemplate();
		try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/structure/" + id.getPath() + ".nbt")) {
			if (in == null)
				return template;
			CompoundTag tag = NbtIo.read(new DataInputStream(new GZIPInputStream(in)));
			ListTag palette = tag.getList("palette", 10);
			ListTag blocks = tag.getList("blocks", 10);
			for (int i = 0; i < blocks.size(); i++) {
				CompoundTag b = blocks.getCompound(i);
				ListTag pos = b.getList("pos", 3);
				BlockState state = readState(palette.getCompound(b.getInt("state")));
				// A block whose name is not registered is dropped here; Minecraft reads it as air.
				if (state != null) {
					template.positions.add(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)));
					template.states.add(state);
				}
			}
		} catch (IOException e) {
			// A bad file throws here, while Minecraft logs the error and gives an empty template.
			throw new java.io.UncheckedIOException(e);
		}
		return template;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static BlockState readState(CompoundTag tag) {
		Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(tag.getString("Name")));
		if (block == null)
			return null;
		BlockState state = block.defaultBlockState();
		CompoundTag props = tag.getCompound("Properties");
		for (String key : props.getAllKeys()) {
			Property p = block.getStateDefinition().getProperty(key);
			if (p != null)
				state = state.setValue(p, p.parse(props.getString(key)));
		}
		return state;
	}
}
