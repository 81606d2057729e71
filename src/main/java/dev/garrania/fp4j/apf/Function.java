/*
 * Roots the function hierarchy, closed to the nullary, unary and binary branches.
 */
package dev.garrania.fp4j.apf;

public sealed interface Function extends Arity permits NullaryFunction, UnaryFunction, BinaryFunction {

}
