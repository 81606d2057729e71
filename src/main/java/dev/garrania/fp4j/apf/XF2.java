package dev.garrania.fp4j.apf;

/**
 * A function that consumes values of type {@code Par1} and {@code Par2}, respectively,
 * and returns a {@link Prod} value, and may throw an {@link Exception}.
 */
@FunctionalInterface
public non-sealed interface XF2<Par1, Par2, R extends Prod> extends Func2 {
    R p(Par1 _1, Par2 _2) throws Exception;

    /**
     * Partially apply the first argument.
     */
    default XF1<Par2, R> f(Par1 _1) {
        // The first argument is captured now; nothing runs until the second is supplied.
        return _2 -> p(_1, _2);
    }

    /**
     * Fully apply all the arguments.
     */
    default XF0<R> f(Par1 _1, Par2 _2) {
        // Nothing runs here; both arguments are captured and the call happens when the result is
        // invoked.
        return () -> p(_1, _2);
    }
}
