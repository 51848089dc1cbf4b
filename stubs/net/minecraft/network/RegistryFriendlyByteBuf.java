// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;
import java.nio.*;
import java.util.*;
import net.minecraft.core.*;
public class RegistryFriendlyByteBuf {
	final ByteBuffer buf = ByteBuffer.allocate(1024);
	boolean reading;
	/**
	 * The buffer holds a fixed 1024 bytes and flips on the first read. Minecraft's buffer grows
	 * and keeps separate read and write indices.
	 */
	private ByteBuffer in() { if (!reading) { buf.flip(); reading = true; } return buf; }
	public RegistryFriendlyByteBuf writeBlockPos(BlockPos pos) { buf.putLong(pos.asLong()); return this; }
	public BlockPos readBlockPos() { return BlockPos.of(in().getLong()); }
	public RegistryFriendlyByteBuf writeUUID(UUID id) { buf.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()); return this; }
	public UUID readUUID() { return new UUID(in().getLong(), in().getLong()); }
	public RegistryFriendlyByteBuf writeVarInt(int v) {
		for (; (v & ~0x7F) != 0; v >>>= 7) buf.put((byte) (v & 0x7F | 0x80));
		buf.put((byte) v);
		return this;
	}
	public int readVarInt() {
		int v = 0, shift = 0;
		byte b;
		do { b = in().get(); v |= (b & 0x7F) << shift; shift += 7; } while (b < 0);
		return v;
	}
}
