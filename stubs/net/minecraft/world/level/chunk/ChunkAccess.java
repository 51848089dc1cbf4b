// Stand-in for Minecraft's ChunkAccess.
package net.minecraft.world.level.chunk;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
public class ChunkAccess {
	final ChunkPos pos;
	final int minY;
	final BlockState[] states;
	final Map<Heightmap.Types, Heightmap> heightmaps = new EnumMap<>(Heightmap.Types.class);
	public ChunkAccess(ChunkPos pos, int minY, int height) { this.pos = pos; this.minY = minY; states = new BlockState[height * 256]; }
	public ChunkPos getPos() { return pos; }
	private int index(BlockPos p) { return ((p.getY() - minY) * 16 + (p.getZ() & 15)) * 16 + (p.getX() & 15); }
	public BlockState getBlockState(BlockPos p) { BlockState s = states[index(p)]; return s == null ? Blocks.AIR.defaultBlockState() : s; }
	public BlockState setBlockState(BlockPos p, BlockState state, boolean moved) { BlockState old = getBlockState(p); states[index(p)] = state; return old; }
	public Heightmap getOrCreateHeightmapUnprimed(Heightmap.Types type) { return heightmaps.computeIfAbsent(type, t -> new Heightmap()); }
}
