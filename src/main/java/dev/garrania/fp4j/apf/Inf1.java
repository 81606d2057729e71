package dev.garrania.fp4j.apf;

/**
 * The unary procedure returning {@link Void}. It may {@link #launch} checked exceptions.
 *
 * @param <Par1> the type of the parameter
 */
@FunctionalInterface
public non-sealed interface Inf1<Par1> extends Func1 {
    // Checked exceptions pass straight to the caller; nothing here wraps them.
    Void launch(Par1 arg1) throws Exception;

    /**
     * Fixes the argument of this procedure.
     *
     * @param arg1 the first parameter
     * @return a parameterless procedure that may throw checked exceptions
     */
    default Inf0 inf(Par1 arg1) {
        // launch runs only when the returned Inf0 is launched, with the captured arg1.
        return () -> launch(arg1);
    }
}
