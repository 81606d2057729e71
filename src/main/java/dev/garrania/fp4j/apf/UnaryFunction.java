package dev.garrania.fp4j.apf;

/**
 * Groups the five one-argument function kinds under both Function and Unary.
 */
public sealed interface UnaryFunction extends Function, Unary permits F1, XF1, Sink1, XSink1, Inf1 {

}
