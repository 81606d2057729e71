/*
 * Holds two values in public final fields, with a private constructor and a factory,
 * ofNonNullOrThrow, that rejects a null in either slot with a NullPointerException naming that
 * slot. The accessors return the fields directly, and toPair hands both values to Products.Pair.
 */
package dev.garrania.fp4j.apf;

import dev.garrania.fp4j.util.StringUtil;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

/**
 * A strict implementation of {@link Prod2}.
 */
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class Tup2<V1, V2> implements Prod2<V1, V2> {
    static <V1, V2> Tup2<V1, V2> ofNonNullOrThrow(V1 _1, V2 _2) {
        return new Tup2<>(
                Objects.requireNonNull(_1, () -> String.format("%s._1 cannot be null", Tup2.class.getSimpleName())),
                Objects.requireNonNull(_2, () -> String.format("%s._2 cannot be null", Tup2.class.getSimpleName()))
        );
    }

    public final V1 _1;
    public final V2 _2;

    public Pair<V1, V2> toPair() {
        return Products.Pair(_1, _2);
    }

    @Override
    public V1 _1() {
        return _1;
    }

    @Override
    public V2 _2() {
        return _2;
    }

    @Override
    public boolean equals(Object that) {
        // Two tuples are equal when both slots match by equals, in order; this tuple's slots must
        // be non-null for that call to succeed.
        return this == that
                || null != that
                && that instanceof Tup2<?, ?> thatTup
                && (_1.equals(thatTup._1) && _2.equals(thatTup._2));
    }

    @Override
    public int hashCode() {
        return Objects.hash(_1, _2, arity());
    }

    @Override
    public String toString() {
        // String slots are escaped with StringUtil.escape and wrapped in double quotes, while
        // other slots print through their own toString.
        return "(" +
                (_1 instanceof String s ? "\"" + StringUtil.escape(s) + "\"" : _1.toString()) +
                ", " +
                (_2 instanceof String s ? "\"" + StringUtil.escape(s) + "\"" : _2.toString()) +
                ")";
    }
}
