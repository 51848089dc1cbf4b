// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;
import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;
public class MapCodec<A> {
	final Function<JsonObject, A> decoder;
	public MapCodec(Function<JsonObject, A> decoder) { this.decoder = decoder; }
	public A decode(JsonObject json) { return decoder.apply(json); }
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(decoder); }
}
