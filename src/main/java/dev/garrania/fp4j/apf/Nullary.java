/*
 * Fixes arity at 0 for P0 and every nullary function type.
 */
package dev.garrania.fp4j.apf;

public sealed interface Nullary extends Arity permits P0, NullaryFunction {
	@Override
	default int arity() {
		return 0;
	}
}
