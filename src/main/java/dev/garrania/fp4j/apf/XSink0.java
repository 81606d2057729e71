package dev.garrania.fp4j.apf;

import java.util.Objects;

/**
 * A sink without arguments that returns a {@link Prod0} and may throw an {@link Exception}.
 */
@FunctionalInterface
public non-sealed interface XSink0<P0 extends Prod0> extends Func0 {
    P0 flush() throws Exception;

    default XSink0<P0> andThen(XSink0<? extends P0> after) {
        Objects.requireNonNull(after);
        // This sink flushes first, then after; if this throws, after never runs.
        return () -> flush().as(after.flush());
    }

    default XSink0<P0> butFirst(XSink0<? extends P0> before) {
        Objects.requireNonNull(before);
        // Before flushes first, so if it throws, this sink is never flushed.
        return () -> before.flush().as(flush());
    }
}
