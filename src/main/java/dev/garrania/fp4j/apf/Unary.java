/*
 * Fixes arity at 1 for P1 and every unary function type.
 */
package dev.garrania.fp4j.apf;

public sealed interface Unary extends Arity permits P1, UnaryFunction {
	@Override
	default int arity() {
		return 1;
	}
}
