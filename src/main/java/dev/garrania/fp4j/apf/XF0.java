package dev.garrania.fp4j.apf;

/**
 * A function that returns a {@link Prod} and may throw an {@link Exception}.
 */
@FunctionalInterface
public non-sealed interface XF0<R extends Prod> extends Func0 {
    // Calling this may throw any checked exception; callers must handle or propagate it.
    R p() throws Exception;
}
