// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;
public record DimensionDataStorage(Map<String, CompoundTag> saved, Map<String, SavedData> cache) {
	public DimensionDataStorage(Map<String, CompoundTag> saved) { this(saved, new HashMap<>()); }
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		T data = (T) cache.get(name);
		if (data == null) cache.put(name, data = saved.containsKey(name) ? factory.deserializer().apply(saved.get(name), null) : factory.constructor().get());
		return data;
	}
	/**
	 * Writes to the in-memory map; Minecraft writes each entry to a file.
	 */
	public void save() {
		cache.forEach((name, data) -> { if (data.isDirty()) { saved.put(name, data.save(new CompoundTag(), null)); data.setDirty(false); } });
	}
}
