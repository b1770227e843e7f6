// Stand-in for Minecraft's CommandFunction: a datapack function's command lines.
package net.minecraft.commands.functions;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record CommandFunction<T>(ResourceLocation id, List<String> lines) {
}
