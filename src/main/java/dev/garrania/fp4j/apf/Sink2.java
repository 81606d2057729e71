package dev.garrania.fp4j.apf;

import static java.util.Objects.requireNonNull;

/**
 * A binary function producing a {@link Prod0}.
 *
 * @param <Par1> the type of the first parameter
 * @param <Par2> the type of the second parameter
 * @param <P0> the produced {@link Prod0} type
 */
@FunctionalInterface
public non-sealed interface Sink2<Par1,Par2, P0 extends Prod0> extends Func2 {
    // Both arguments go unchanged to every composed sink.
    P0 flush(Par1 arg1, Par2 arg2);

    // Fixes only the first argument; each later flush supplies its own second.
    default Sink1<Par2, P0> sink(Par1 arg1) { return arg2 -> flush(arg1, arg2); }
    // Both arguments are captured, and flush runs only when the returned Sink0 is flushed.
    default Sink0<P0> sink(Par1 arg1, Par2 arg2) { return () -> flush(arg1, arg2); }

    /**
     * Runs this sink, then {@code after}, on the same arguments.
     *
     * @param after the sink to run afterwards
     * @return a sink returning the result of {@code after}
     */
    default Sink2<Par1, Par2, P0> andThen(Sink2<? super Par1, ? super Par2, ? extends P0> after) {
        // Null-checked eagerly, when composing.
        requireNonNull(after);
        // This sink runs first, then after with the same pair of arguments; after's result is
        // returned.
        return (arg1, arg2) -> flush(arg1, arg2).as(after.flush(arg1, arg2));
    }

    /**
     * Runs {@code before}, then this sink, on the same arguments.
     *
     * @param before the sink to run first
     * @return a sink returning the result of this sink
     */
    default Sink2<Par1, Par2, P0> butFirst(Sink2<? super Par1, ? super Par2, ? extends P0> before) {
        // Null-checked eagerly, when composing.
        requireNonNull(before);
        // before runs first on the same arguments; only this sink's result is returned.
        return (arg1, arg2) -> before.flush(arg1, arg2).as(flush(arg1, arg2));
    }
}
