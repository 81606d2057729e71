package dev.garrania.fp4j.apf;

/**
 * An arity enumeration for various elements of this library. {@link Prod} and {@link Func} both inherit
 * from it, and as such are identifiable by their respective {@link #arity}.
 */
public sealed interface Arity permits Prod, Func, Arity0, Arity1, Arity2 {
    /**
     * The maximum arity considered by this library.
     */
    int MAX_ARITY = 2;

    /**
     * The number of items such a function receives as input or a product contains.
     *
     * @return the arity
     */
    int arity();
}
