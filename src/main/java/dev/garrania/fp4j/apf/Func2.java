package dev.garrania.fp4j.apf;

/**
 * A {@link Func} of arity 2.
 */
public sealed interface Func2 extends Func, Arity2 permits F2, XF2, Sink2, XSink2, Inf2 {
}
