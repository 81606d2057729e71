package dev.garrania.fp4j.apf;

/**
 * The nullary procedure returning {@link Void}. It may {@link #launch} checked exceptions.
 */
@FunctionalInterface
public non-sealed interface Inf0 extends Func0 {
    // The return type is Void, so implementations can only return null, yet it stays usable as a
    // lambda that throws.
    Void launch() throws Exception;
}
