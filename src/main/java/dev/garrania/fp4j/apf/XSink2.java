/*
 * A two-argument sink that may throw, with defaults that bind arguments ahead of time or chain two
 * sinks over the same arguments.
 */
package dev.garrania.fp4j.apf;

import java.util.Objects;

/**
 * A sink consuming two arguments that returns a {@link Prod0} and may throw an {@link Exception}.
 */
@FunctionalInterface
public non-sealed interface XSink2<Par1, Par2, P0 extends Prod0> extends Func2 {
    P0 flush(Par1 _1, Par2 _2) throws Exception;

    default XSink1<Par2, P0> sink(Par1 _1) {
        return _2 -> flush(_1, _2);
    }

    default XSink0<P0> sink(Par1 _1, Par2 _2) {
        return () -> flush(_1, _2);
    }

    default XSink2<Par1, Par2, P0> andThen(XSink2<? super Par1, ? super Par2, ? extends P0> after) {
        Objects.requireNonNull(after);
        // Flushes this sink first, then after, and returns this sink's result with as applied to
        // after's result.
        return (_1, _2) -> flush(_1, _2).as(after.flush(_1, _2));
    }

    default XSink2<Par1, Par2, P0> butFirst(XSink2<? super Par1, ? super Par2, ? extends P0> before) {
        Objects.requireNonNull(before);
        // Same chaining, but before flushes first.
        return (_1, _2) -> before.flush(_1, _2).as(flush(_1, _2));
    }
}
