// Stand-in for DataFixerUpper's Products.
package com.mojang.datafixers;
import com.mojang.serialization.codecs.*;
import java.util.function.*;
public final class Products {
    public record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, O> f) { return new RecordCodecBuilder<>(json -> f.apply(t1.decoder.apply(json))); }
    }
}
