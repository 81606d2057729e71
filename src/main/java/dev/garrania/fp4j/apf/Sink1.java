package dev.garrania.fp4j.apf;

import static java.util.Objects.requireNonNull;

/**
 * A unary function producing a {@link Prod0}.
 *
 * @param <Par1> the type of the parameter
 * @param <P0> the produced {@link Prod0} type
 */
@FunctionalInterface
public non-sealed interface Sink1<Par1,P0 extends Prod0> extends Func1 {
    // Must return a Prod0; the composition methods rely on as from Prod.
    P0 flush(Par1 arg1);

    // Delays flush until the returned Sink0 runs; arg1 is captured as given.
    default Sink0<P0> sink(Par1 arg1) { return () -> flush(arg1); }

    /**
     * Runs this sink, then {@code after}, on the same argument.
     *
     * @param after the sink to run afterwards
     * @return a sink returning the result of {@code after}
     */
    default Sink1<Par1, P0> andThen(Sink1<? super Par1, ? extends P0> after) {
        // Null-checked eagerly, when composing.
        requireNonNull(after);
        // Both sinks get the same argument; this one flushes first, and after's result is
        // returned.
        return (arg1) -> flush(arg1).as(after.flush(arg1));
    }

    /**
     * Runs {@code before}, then this sink, on the same argument.
     *
     * @param before the sink to run first
     * @return a sink returning the result of this sink
     */
    default Sink1<Par1, P0> butFirst(Sink1<? super Par1, ? extends P0> before) {
        // Null-checked eagerly, when composing.
        requireNonNull(before);
        // before flushes first and its result is dropped; this sink's result is returned.
        return (arg1) -> before.flush(arg1).as(flush(arg1));
    }
}
