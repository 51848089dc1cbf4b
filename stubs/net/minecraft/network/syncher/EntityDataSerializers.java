// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;
import net.minecraft.core.*;
public final class EntityDataSerializers {
	public static final EntityDataSerializer<BlockPos> BLOCK_POS = new EntityDataSerializer<>() {};
}
