// Stand-in for Minecraft's Registry.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public record Registry<T>(Map<ResourceLocation, T> byId, Map<T, ResourceLocation> ids) {
	public Registry() { this(new LinkedHashMap<>(), new HashMap<>()); }
	/**
	 * A duplicate id silently overwrites here, while Minecraft's registry rejects it.
	 */
	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { registry.byId.put(id, value); registry.ids.put(value, id); return value; }
	public T get(ResourceLocation id) { return byId.get(id); }
	public ResourceLocation getKey(T value) { return ids.get(value); }
	public Iterable<ResourceLocation> keySet() { return byId.keySet(); }
}
