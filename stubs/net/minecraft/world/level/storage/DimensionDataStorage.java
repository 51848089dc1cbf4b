// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;
public class DimensionDataStorage {
	final Map<String, SavedData> cache = new HashMap<>();
	final Map<String, CompoundTag> saved;
	public DimensionDataStorage(Map<String, CompoundTag> saved) { this.saved = saved; }
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		T data = (T) cache.get(name);
		if (data == null) cache.put(name, data = saved.containsKey(name) ? factory.deserializer().apply(saved.get(name), null) : factory.constructor().get());
		return data;
	}
	public void save() {
		cache.forEach((name, data) -> { if (data.isDirty()) { saved.put(name, data.save(new CompoundTag(), null)); data.setDirty(false); } });
	}
}
