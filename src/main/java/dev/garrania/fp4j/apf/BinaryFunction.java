package dev.garrania.fp4j.apf;

/**
 * Groups the five two-argument function kinds under both Function and Binary.
 */
public sealed interface BinaryFunction extends Function, Binary permits F2, XF2, Sink2, XSink2, Inf2 {

}
