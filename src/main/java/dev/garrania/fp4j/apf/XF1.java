package dev.garrania.fp4j.apf;

/**
 * A function that consumes a value of type {@code Par1} and returns a {@link Prod} value,
 * and may throw an {@link Exception}.
 */
@FunctionalInterface
public non-sealed interface XF1<Par1, R extends Prod> extends Func1 {
    R p(Par1 _1) throws Exception;

    default XF0<R> f(Par1 _1) {
        // Returns a deferred call; the body runs and may throw only when the result is invoked.
        return () -> p(_1);
    }
}
