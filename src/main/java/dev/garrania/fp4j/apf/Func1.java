package dev.garrania.fp4j.apf;

/**
 * A {@link Func} of arity 1.
 */
public sealed interface Func1 extends Func, Arity1 permits F1, XF1, Sink1, XSink1, Inf1 {
}
