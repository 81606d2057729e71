package dev.garrania.fp4j.apf;

import java.util.Objects;

/**
 * A sink consuming one argument that returns a {@link Prod0} and may throw an {@link Exception}.
 */
@FunctionalInterface
public non-sealed interface XSink1<Par1, P0 extends Prod0> extends Func1 {
    P0 flush(Par1 _1) throws Exception;

    default XSink0<P0> sink(Par1 _1) {
        return () -> flush(_1);
    }

    default XSink1<Par1, P0> andThen(XSink1<? super Par1, ? extends P0> after) {
        Objects.requireNonNull(after);
        // The same argument goes to both sinks, this one first.
        return _1 -> flush(_1).as(after.flush(_1));
    }

    default XSink1<Par1, P0> butFirst(XSink1<? super Par1, ? extends P0> before) {
        Objects.requireNonNull(before);
        // The same argument goes to both sinks, with before running first.
        return _1 -> before.flush(_1).as(flush(_1));
    }
}
