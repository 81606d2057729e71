package dev.garrania.fp4j.apf;

/**
 * Closes products to P0–P2, and as returns its argument unchanged, typed as the caller's subtype.
 */
public sealed interface Product extends Arity permits P0, P1, P2 {
	@SuppressWarnings("unchecked")
	default <P_ extends Product> P_ as(final P_ replace) {
		return replace;
	}
}
