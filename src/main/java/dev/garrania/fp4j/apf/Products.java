package dev.garrania.fp4j.apf;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

/**
 * Factory methods for the products of this library, meant to be statically imported.
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Products {
    /**
     * A public, non-final static, so any caller can reassign it and change what Unit() returns.
     */
    public static Unit Unit_2 = Unit.unit();

    /**
     * Returns the current value of Unit_2, not Unit.unit() directly.
     */
    public static Unit Unit() { return Unit_2; }

    /**
     * Creates a {@link Mono}, throwing if the value is null.
     *
     * @param value any non-null object
     * @return a new mono
     * @param <V> product reference type
     */
    public static <V> Mono<V> Mono(V value) { return Mono.ofNonNullOrThrow(value); }

    /**
     * Creates a {@link Pair}, throwing if either value is null.
     *
     * @param from pair's 1st reference
     * @param to   pair's 2nd reference
     * @param <F>  any type
     * @param <T>  any other type
     * @return a new pair
     */
    public static <F,T> Pair<F,T> Pair(F from, T to) { return Pair.ofNonNullOrThrow(from, to); }

    /**
     * Creates a {@link Tup2}.
     *
     * @param v1 tup's 1st reference
     * @param v2 tup's 2nd reference
     * @param <V1>  any type
     * @param <V2>  any other type
     * @return a new tuple
     */
    public static <V1,V2> Tup2<V1,V2> Tup(V1 v1, V2 v2) { return Tup2.ofNonNullOrThrow(v1, v2); }
}
