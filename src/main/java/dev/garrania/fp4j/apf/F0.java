package dev.garrania.fp4j.apf;

/**
 * The nullary function, producing a {@link Prod}.
 *
 * @param <R> the type of the return value, extending {@link Prod}
 */
@FunctionalInterface
public non-sealed interface F0<R extends Prod> extends Func0 {
    /**
     * Produces the result of this function.
     *
     * @return the return value of this function
     */
    R p();
}
