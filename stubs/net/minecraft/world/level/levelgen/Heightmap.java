// Stand-in for Minecraft's Heightmap.
package net.minecraft.world.level.levelgen;
import net.minecraft.world.level.block.state.*;
// Levels scan their columns instead; nothing reads a chunk's heightmaps.
public class Heightmap {
	public boolean update(int x, int y, int z, BlockState state) { return false; }
	public enum Types { WORLD_SURFACE_WG, OCEAN_FLOOR_WG, MOTION_BLOCKING_NO_LEAVES }
}
