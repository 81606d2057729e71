package dev.garrania.fp4j.apf;

/**
 * The unary function, producing a {@link Prod}.
 *
 * @param <Par1> the type of the parameter
 * @param <R> the type of the return value, extending {@link Prod}
 */
@FunctionalInterface
public non-sealed interface F1<Par1, R extends Prod> extends Func1 {
    /**
     * Applies this function to the given argument.
     *
     * @param arg1 the first parameter
     * @return the return value of this function
     */
    R p(Par1 arg1);

    /**
     * Fixes the argument of this function.
     *
     * @param arg1 the first parameter
     * @return a parameterless function that produces the value of applying this unary function to {@code arg1}
     */
    default F0<R> f(Par1 arg1) {
        // Lazy: p runs only when the returned F0 is called, and again on every call; arg1 is
        // captured as given, null included.
        return () -> p(arg1);
    }
}
