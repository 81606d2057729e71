package dev.garrania.fp4j.apf;

/**
 * Common supertype of the functions, sinks and infs of this library, grouped by parameter arity:
 * {@link Func0}, {@link Func1} and {@link Func2}.
 */
public sealed interface Func extends Arity permits Func0, Func1, Func2 {
}
