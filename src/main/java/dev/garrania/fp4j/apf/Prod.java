package dev.garrania.fp4j.apf;

/**
 * A functional product.
 */
public sealed interface Prod extends Arity permits Prod0, Prod1, Prod2 {
    /**
     * Discards this product and returns the given one.
     *
     * @param replace the product to return
     * @return {@code replace}
     */
    default <P extends Prod> P as(P replace) { return replace; }
}
