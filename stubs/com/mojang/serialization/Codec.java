// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;
import com.google.gson.*;
public interface Codec<A> {
	A decode(JsonElement json);
	/**
	 * A missing field decodes null here, while DataFixerUpper returns an error.
	 */
	default MapCodec<A> fieldOf(String name) { return new MapCodec<>(json -> decode(json.get(name))); }
}
