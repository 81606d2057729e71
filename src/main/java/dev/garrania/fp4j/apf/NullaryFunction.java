package dev.garrania.fp4j.apf;

/**
 * Groups the five no-argument function kinds under both Function and Nullary.
 */
public sealed interface NullaryFunction extends Function, Nullary permits F0, XF0, Sink0, XSink0, Inf0 {

}
