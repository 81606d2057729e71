package dev.garrania.fp4j.apf;

import static java.util.Objects.requireNonNull;

/**
 * A nullary function producing a {@link Prod0}.
 *
 * @param <P0> the produced {@link Prod0} type
 */
@FunctionalInterface
public non-sealed interface Sink0<P0 extends Prod0> extends Func0 {

    /**
     * Runs this sink.
     *
     * @return the produced {@link Prod0}
     */
    P0 flush();

    /**
     * Runs this sink, then {@code after}.
     *
     * @param after the sink to run afterwards
     * @return a sink returning the result of {@code after}
     */
    default Sink0<P0> andThen(Sink0<P0> after) {
        // Checked when the sink is composed, not on the first flush.
        requireNonNull(after);
        // Order of evaluation runs this sink first, then after; the result of after is returned.
        return () -> flush().as(after.flush());
    }

    /**
     * Runs {@code before}, then this sink.
     *
     * @param before the sink to run first
     * @return a sink returning the result of this sink
     */
    default Sink0<P0> butFirst(Sink0<P0> before) {
        // before is null-checked up front, so the failure shows where the sinks are composed.
        requireNonNull(before);
        // before runs first and its result is dropped; this sink's result is returned.
        return () -> before.flush().as(flush());
    }
}
