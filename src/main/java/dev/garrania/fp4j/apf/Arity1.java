package dev.garrania.fp4j.apf;

/**
 * An {@link Arity} of 1. Extended by {@link Prod1} and {@link Func1}.
 */
public sealed interface Arity1 extends Arity permits Prod1, Func1 {
    /**
     * Constant 1; Prod1 and Func1 rely on this default for their arity.
     */
    @Override
    default int arity() {
        return 1;
    }
}
