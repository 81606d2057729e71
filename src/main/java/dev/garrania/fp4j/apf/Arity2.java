package dev.garrania.fp4j.apf;

/**
 * An {@link Arity} of 2. Extended by {@link Prod2} and {@link Func2}.
 */
public sealed interface Arity2 extends Arity permits Prod2, Func2 {
    /**
     * Constant 2; Prod2 and Func2 rely on this default for their arity.
     */
    @Override
    default int arity() {
        return 2;
    }
}
