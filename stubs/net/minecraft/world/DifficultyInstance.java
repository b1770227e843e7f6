// Stand-in for Minecraft's DifficultyInstance: the local difficulty at a position (normal, here).
package net.minecraft.world;

public class DifficultyInstance {
}
