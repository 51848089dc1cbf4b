// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
	final Map<String, Object> tags = new HashMap<>();
	public byte getId() { return 10; }
	private <T> T get(String key, Class<T> type, T fallback) { Object v = tags.get(key); return type.isInstance(v) ? type.cast(v) : fallback; }
	public boolean contains(String key) { return tags.containsKey(key); }
	public void remove(String key) { tags.remove(key); }
	/**
	 * Returns the new tag here, while Minecraft returns the tag it replaced, or null.
	 */
	public Tag put(String key, Tag value) { tags.put(key, value); return value; }
	public void putLong(String key, long v) { tags.put(key, v); }
	public void putInt(String key, int v) { tags.put(key, v); }
	public void putDouble(String key, double v) { tags.put(key, v); }
	public void putFloat(String key, float v) { tags.put(key, v); }
	public void putBoolean(String key, boolean v) { tags.put(key, (byte) (v ? 1 : 0)); }
	public void putString(String key, String v) { tags.put(key, v); }
	public void putLongArray(String key, long[] v) { tags.put(key, v); }
	public void putUUID(String key, UUID v) { tags.put(key, v); }
	public long getLong(String key) { return get(key, Number.class, 0).longValue(); }
	public int getInt(String key) { return get(key, Number.class, 0).intValue(); }
	public double getDouble(String key) { return get(key, Number.class, 0).doubleValue(); }
	public float getFloat(String key) { return get(key, Number.class, 0).floatValue(); }
	public boolean getBoolean(String key) { return getLong(key) != 0; }
	public String getString(String key) { return get(key, String.class, ""); }
	public long[] getLongArray(String key) { return get(key, long[].class, new long[0]); }
	public boolean hasUUID(String key) { return tags.get(key) instanceof UUID; }
	/**
	 * A missing key gives null here, while Minecraft throws.
	 */
	public UUID getUUID(String key) { return (UUID) tags.get(key); }
	public CompoundTag getCompound(String key) { return get(key, CompoundTag.class, new CompoundTag()); }
	public ListTag getList(String key, int type) { ListTag l = get(key, ListTag.class, new ListTag()); return l.isEmpty() || l.get(0).getId() == type ? l : new ListTag(); }
}
