// Stand-in for Minecraft's PoiManager.
package net.minecraft.world.entity.ai.village.poi;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.*;
public class PoiManager {
	final Map<BlockPos, PoiRecord> records = new LinkedHashMap<>();
	public void add(BlockPos pos, Holder<PoiType> type) { records.put(pos.immutable(), new PoiRecord(pos.immutable(), type)); }
	public void remove(BlockPos pos) { records.remove(pos); }
	/**
	 * Occupancy is ignored here; the real manager filters by it.
	 */
	public Stream<PoiRecord> getInRange(Predicate<Holder<PoiType>> type, BlockPos pos, int radius, Occupancy occupancy) {
		return records.values().stream().filter(r -> type.test(r.getPoiType()) && r.getPos().distSqr(pos) <= (double) radius * radius);
	}
	public enum Occupancy { ANY }
}
