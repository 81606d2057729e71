package dev.garrania.fp4j.apf;

/**
 * A user-defined one-value product, as an alternative to the final {@link Mono}.
 *
 * <p>Implementations provide {@link #get}.
 *
 * @param <V> the value type
 */
public non-sealed interface MonoCustom<V> extends Prod1<V> {
}
