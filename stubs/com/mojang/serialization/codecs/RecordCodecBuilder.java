// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;
import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.function.*;
public record RecordCodecBuilder<O, F>(Function<JsonObject, F> decoder) {
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return new MapCodec<>(builder.apply(new Instance<>()).decoder()); }

	public static final class Instance<O> {
		/**
		 * Only one field can be grouped here, while DataFixerUpper's group takes up to sixteen.
		 */
		public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> t1) { return new P1<>(t1); }
	}

	// Stands in for DataFixerUpper's Products.P1.
	public record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> f) { return new RecordCodecBuilder<>(json -> f.apply(t1.decoder.apply(json))); }
	}
}
