// Stand-in for Minecraft's PoiRecord.
package net.minecraft.world.entity.ai.village.poi;
import net.minecraft.core.*;
public class PoiRecord {
	final BlockPos pos;
	final Holder<PoiType> type;
	public PoiRecord(BlockPos pos, Holder<PoiType> type) { this.pos = pos; this.type = type; }
	public BlockPos getPos() { return pos; }
	public Holder<PoiType> getPoiType() { return type; }
}
