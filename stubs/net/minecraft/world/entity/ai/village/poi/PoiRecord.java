// Stand-in for Minecraft's PoiRecord.
package net.minecraft.world.entity.ai.village.poi;
import net.minecraft.core.*;
public class PoiRecord {
    private final BlockPos pos;
    private final Holder<PoiType> type;
    public PoiRecord(BlockPos pos, Holder<PoiType> type) { this.pos = pos; this.type = type; }
    public BlockPos getPos() { return pos; }
    public Holder<PoiType> getPoiType() { return type; }
}
