// Stand-in for Minecraft's PoiRecord.
package net.minecraft.world.entity.ai.village.poi;
import net.minecraft.core.*;
public record PoiRecord(BlockPos getPos, Holder<PoiType> getPoiType) {}
