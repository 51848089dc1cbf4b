// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;
import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;
public record MapCodec<A>(Function<JsonObject, A> decoder) {
	public A decode(JsonObject json) { return decoder.apply(json); }
	/**
	 * The getter is ignored here, while DataFixerUpper uses it to encode.
	 */
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(decoder); }
}
