package dev.garrania.fp4j.apf;

/**
 * A product of one value, such as {@link Mono}.
 *
 * @param <V> value type
 */
public sealed interface Prod1<V> extends Prod, Arity1 permits Mono, MonoCustom {

    /**
     * Every fixing method below reads the value through this method, once when the function is
     * built.
     */
    V get();

    /**
     * Fixes the given function's first argument to this product's value.
     *
     * @param f the function
     * @return the function with its first argument fixed
     * @param <P> a {@link Prod} type
     */
    default <P extends Prod> F0<P> f(F1<? super V, ? extends P> f) { return (F0<P>) f.f(get()); }

    /**
     * The cast narrows only the result type; the partial application comes from XF1's own f.
     */
    default <P extends Prod> XF0<P> xf(XF1<? super V, ? extends P> f) { return (XF0<P>) f.f(get()); }

    /**
     * Builds a Sink0 that flushes the given sink with the current value when called.
     */
    default <P0 extends Prod0> Sink0<P0> sink(Sink1<? super V, ? extends P0> sink) { return (Sink0<P0>) sink.sink(get()); }

    default <P0 extends Prod0> XSink0<P0> xSink(XSink1<? super V, ? extends P0> sink) { return (XSink0<P0>) sink.sink(get()); }

    default Inf0 inf(Inf1<? super V> inf) {return inf.inf(get());}

    /**
     * Fixes the first parameter to the value and leaves the second one open.
     */
    default <Par2, P extends Prod> F1<Par2, P> f(F2<? super V, ? super Par2, ? extends P> f) {
        return (F1<Par2, P>) f.f(get());
    }

    default <Par2, P extends Prod> XF1<Par2, P> xf(XF2<? super V, ? super Par2, ? extends P> f) {
        return (XF1<Par2, P>) f.f(get());
    }

    default <Par2, P0 extends Prod0> Sink1<Par2, P0> sink(Sink2<? super V, ? super Par2, ? extends P0> sink) {
        return (Sink1<Par2, P0>) sink.sink(get());
    }

    default <Par2, P0 extends Prod0> XSink1<Par2, P0> xSink(XSink2<? super V, ? super Par2, ? extends P0> sink) {
        return (XSink1<Par2, P0>) sink.sink(get());
    }

    /**
     * The unchecked cast narrows a parameter that Inf2 only consumes.
     */
    default <Par2> Inf1<Par2> inf(Inf2<? super V, ? super Par2> inf) {
        return (Inf1<Par2>) inf.inf(get());
    }
}
