/*
 * Fixes arity at 2 for the pair type P2 and all binary function types.
 */
package dev.garrania.fp4j.apf;

public sealed interface Binary extends Arity permits P2, BinaryFunction {
	@Override
	default int arity() {
		return 2;
	}
}
