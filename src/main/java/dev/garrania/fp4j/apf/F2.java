package dev.garrania.fp4j.apf;

/**
 * The binary function, producing a {@link Prod}.
 *
 * @param <Par1> the type of the first parameter
 * @param <Par2> the type of the second parameter
 * @param <R> the type of the return value, extending {@link Prod}
 */
@FunctionalInterface
public non-sealed interface F2<Par1, Par2, R extends Prod> extends Func2 {
    /**
     * Applies this function to the given arguments.
     *
     * @param arg1 the first parameter
     * @param arg2 the second parameter
     * @return the return value of this function
     */
    R p(Par1 arg1, Par2 arg2);

    /**
     * Curries this function by fixing its first argument.
     *
     * @param arg1 the first parameter
     * @return a unary function that applies this binary function to {@code arg1} and its own argument
     */
    default F1<Par2, R> f(Par1 arg1) {
        // Lazy currying: nothing runs until the returned F1 is applied; arg1 is captured and
        // reused for every later arg2.
        return arg2 -> p(arg1, arg2);
    }

    /**
     * Fixes both arguments of this function.
     *
     * @param arg1 the first parameter
     * @param arg2 the second parameter
     * @return a parameterless function that produces the value of applying this binary function to {@code arg1}, {@code arg2}
     */
    default F0<R> f(Par1 arg1, Par2 arg2) {
        // Both arguments are captured now, but p runs only when the returned F0 is called, once
        // per call.
        return () -> p(arg1, arg2);
    }
}
