// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
public class ServerLevel extends Level {
	final DimensionDataStorage dataStorage;
	final PoiManager poiManager = new PoiManager();

	public ServerLevel(ResourceKey<Level> dimension, ChunkGenerator generator, int minY, int height, java.util.Map<String, CompoundTag> saved) {
		super(dimension, generator, minY, height);
		dataStorage = new DimensionDataStorage(saved);
	}
	public DimensionDataStorage getDataStorage() { return dataStorage; }
	public PoiManager getPoiManager() { return poiManager; }
	public List<ServerPlayer> players() { return getAllEntities().stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).map(e -> (ServerPlayer) e).toList(); }
	public Entity getEntity(UUID id) { return getAllEntities().stream().filter(e -> !e.isRemoved() && e.getUUID().equals(id)).findFirst().orElse(null); }
	/**
	 * Sends nothing and returns 0, while Minecraft returns how many players received the
	 * particles.
	 */
	public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
	public void onBlockStateChange(BlockPos pos, BlockState old, BlockState now) {
		if (old.is(Blocks.BELL)) poiManager.remove(pos);
		// Only bells enter the POI manager here, as meeting points.
		if (now.is(Blocks.BELL)) poiManager.add(pos, new Holder.Reference<>(PoiTypes.MEETING, new PoiType()));
	}

	public void tick(BooleanSupplier hasTime) {
		gameTime++;
		for (ScheduledTick t : List.copyOf(scheduled)) {
			if (t.due() > gameTime) continue;
			scheduled.remove(t);
			BlockState state = getBlockState(t.pos());
			if (state.is(t.block())) state.tick(this, t.pos(), random);
		}
		for (Entity e : List.copyOf(getAllEntities())) {
			if (e.isRemoved() || e.level() != this) continue;
			if (e.isPassenger()) e.rideTick(); else e.tick();
			AABB box = e.getBoundingBox().deflate(1.0E-7);
			// Block contact is checked here for every entity on each tick. Minecraft checks it
			// while the entity moves.
			for (int x = (int) Math.floor(box.minX); x <= Math.floor(box.maxX); x++) for (int y = (int) Math.floor(box.minY); y <= Math.floor(box.maxY); y++) for (int z = (int) Math.floor(box.minZ); z <= Math.floor(box.maxZ); z++) {
				BlockPos p = new BlockPos(x, y, z);
				if (e.level() == this && !e.isRemoved()) getBlockState(p).entityInside(this, p, e);
			}
		}
		getAllEntities().removeIf(Entity::isRemoved);
	}
}
