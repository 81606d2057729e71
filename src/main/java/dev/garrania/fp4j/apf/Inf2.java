package dev.garrania.fp4j.apf;

/**
 * The binary procedure returning {@link Void}. It may {@link #launch} checked exceptions.
 *
 * @param <Par1> the type of the first parameter
 * @param <Par2> the type of the second parameter
 */
@FunctionalInterface
public non-sealed interface Inf2<Par1, Par2> extends Func2 {
    // Like Inf1, checked exceptions propagate to the caller unwrapped.
    Void launch(Par1 arg1, Par2 arg2) throws Exception;

    /**
     * Curries this procedure by fixing its first argument.
     *
     * @param arg1 the first parameter
     * @return a unary procedure, an '{@link Inf1}'
     */
    default Inf1<Par2> inf(Par1 arg1) {
        // Curried form; arg1 is reused for every later launch of the returned Inf1.
        return arg2 -> launch(arg1, arg2);
    }

    /**
     * Fixes both arguments of this procedure.
     *
     * @param arg1 the first parameter
     * @param arg2 the second parameter
     * @return a parameterless procedure that may throw checked exceptions
     */
    default Inf0 inf(Par1 arg1, Par2 arg2) {
        // Both arguments are captured now and launch runs only on each call of the returned Inf0.
        return () -> launch(arg1, arg2);
    }
}
