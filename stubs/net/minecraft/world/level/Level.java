// Stand-in for Minecraft's Level.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.border.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	/**
	 * Fixed at false, unlike Minecraft, where client levels set it true.
	 */
	public final boolean isClientSide = false;
	public final RandomSource random = RandomSource.create();
	final ResourceKey<Level> dimension;
	protected final ChunkGenerator generator;
	final int minY, height;
	final Map<Long, ChunkAccess> chunks = new HashMap<>();
	final List<Entity> entities = new ArrayList<>();
	final WorldBorder border = new WorldBorder();
	protected record ScheduledTick(BlockPos pos, Block block, long due) {}
	protected final List<ScheduledTick> scheduled = new ArrayList<>();
	protected long gameTime;

	protected Level(ResourceKey<Level> dimension, ChunkGenerator generator, int minY, int height) { this.dimension = dimension; this.generator = generator; this.minY = minY; this.height = height; }
	public ResourceKey<Level> dimension() { return dimension; }
	public int getMinBuildHeight() { return minY; }
	public int getHeight() { return height; }
	public long getGameTime() { return gameTime; }
	public RandomSource getRandom() { return random; }
	public WorldBorder getWorldBorder() { return border; }
	public boolean isInWorldBounds(BlockPos pos) { return !isOutsideBuildHeight(pos) && border.isWithinBounds(pos); }
	/**
	 * Always true in this stub; Minecraft reports whether the chunk is loaded.
	 */
	public boolean hasChunkAt(BlockPos pos) { return true; }
	public BlockPos getSharedSpawnPos() { return new BlockPos(0, generator.getSpawnHeight(this), 0); }

	private ChunkAccess chunk(BlockPos pos) {
		return chunks.computeIfAbsent(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4), k -> generator.fillFromNoise(null, null, null, new ChunkAccess(new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4), minY, height)).join());
	}
	public BlockState getBlockState(BlockPos pos) { return isOutsideBuildHeight(pos) ? Blocks.AIR.defaultBlockState() : chunk(pos).getBlockState(pos); }
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (isOutsideBuildHeight(pos)) return false;
		BlockState old = chunk(pos).setBlockState(pos, state, false);
		// An unchanged state gives true here, whereas Minecraft's setBlock returns false.
		if (old.equals(state)) return true;
		onBlockStateChange(pos.immutable(), old, state);
		if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0) for (Direction d : Direction.values()) {
			BlockPos n = pos.relative(d);
			BlockState neighbor = getBlockState(n), updated = neighbor.updateShape(d.getOpposite(), state, this, n, pos);
			if (!updated.equals(neighbor)) setBlock(n, updated, flags & ~Block.UPDATE_NEIGHBORS);
		}
		return true;
	}
	public void onBlockStateChange(BlockPos pos, BlockState old, BlockState now) {}
	/**
	 * Does nothing here; Minecraft notifies the six neighbours of the change.
	 */
	public void updateNeighborsAt(BlockPos pos, Block block) {}
	/**
	 * Ignores the heightmap type; Minecraft keeps a separate heightmap for each type.
	 */
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = getMaxBuildHeight() - 1; y >= minY; y--) {
			BlockState s = getBlockState(new BlockPos(x, y, z));
			if (s.blocksMotion() || !s.getFluidState().isEmpty()) return y + 1;
		}
		return minY;
	}
	public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ()); }
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		if (scheduled.stream().noneMatch(t -> t.pos().equals(pos) && t.block() == block)) scheduled.add(new ScheduledTick(pos.immutable(), block, gameTime + delay));
	}

	public List<Entity> getAllEntities() { return entities; }
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).filter(filter).toList();
	}
	public boolean noCollision(Entity entity, AABB box) {
		for (int x = (int) Math.floor(box.minX); x < box.maxX; x++) for (int y = (int) Math.floor(box.minY); y < box.maxY; y++) for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++) {
			BlockPos p = new BlockPos(x, y, z);
			for (AABB part : getBlockState(p).getCollisionShape(this, p).toAabbs()) if (part.move(x, y, z).intersects(box)) return false;
		}
		return true;
	}

	/**
	 * Sounds and particles are dropped here; Minecraft plays and shows them.
	 */
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
}
