// Stand-in for Minecraft's ChunkAccess.
package net.minecraft.world.level.chunk;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
public record ChunkAccess(ChunkPos getPos, int minY, BlockState[] states) {
	public ChunkAccess(ChunkPos pos, int minY, int height) { this(pos, minY, new BlockState[height * 256]); }
	private int index(BlockPos p) { return ((p.getY() - minY) * 16 + (p.getZ() & 15)) * 16 + (p.getX() & 15); }
	public BlockState getBlockState(BlockPos p) { BlockState s = states[index(p)]; return s == null ? Blocks.AIR.defaultBlockState() : s; }
	public BlockState setBlockState(BlockPos p, BlockState state, boolean moved) { BlockState old = getBlockState(p); states[index(p)] = state; return old; }
	/**
	 * Returns a fresh, unused heightmap each call; Minecraft's chunk keeps one per type.
	 */
	public Heightmap getOrCreateHeightmapUnprimed(Heightmap.Types type) { return new Heightmap(); }
}
