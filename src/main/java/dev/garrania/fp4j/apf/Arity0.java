package dev.garrania.fp4j.apf;

/**
 * An {@link Arity} of 0. Extended by {@link Prod0} and {@link Func0}.
 */
public sealed interface Arity0 extends Arity permits Prod0, Func0 {
    /**
     * Constant 0; Prod0 and Func0 rely on this default for their arity.
     */
    @Override
    default int arity() {
        return 0;
    }
}
