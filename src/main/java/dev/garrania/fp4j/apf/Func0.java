package dev.garrania.fp4j.apf;

/**
 * A {@link Func} of arity 0.
 */
public sealed interface Func0 extends Func, Arity0 permits F0, XF0, Sink0, XSink0, Inf0 {
}
