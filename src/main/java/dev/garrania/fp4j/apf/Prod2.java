package dev.garrania.fp4j.apf;

/**
 * A product of two values, such as {@link Pair} and {@link Tup2}.
 *
 * @param <V1> value 1 type
 * @param <V2> value 2 type
 */
public sealed interface Prod2<V1,V2> extends Prod, Arity2 permits Tup2, Pair {

    /**
     * Must match the order used by the fixing methods: _1 feeds the first parameter.
     */
    V1 _1();

    V2 _2();

    /**
     * Fixes both arguments of the given function to this product's values.
     *
     * @param f the function
     * @return a parameterless function applying {@code f} to {@link #_1()} and {@link #_2()}
     * @param <P> a {@link Prod} type
     */
    default <P extends Prod> F0<P> f(F2<? super V1, ? super V2, ? extends P> f) {
        // Both values are read now, but f runs only when the returned F0 is called.
        return (F0<P>) f.f(_1(), _2());
    }

    default <P extends Prod> XF0<P> xf(XF2<? super V1, ? super V2, ? extends P> f) {
        return (XF0<P>) f.f(_1(), _2());
    }

    default <P0 extends Prod0> Sink0<P0> sink(Sink2<? super V1, ? super V2, ? extends P0> sink) {
        return (Sink0<P0>) sink.sink(_1(), _2());
    }

    /**
     * The result is typed as XSink0 of Prod0, not of P0, unlike sink above.
     */
    default <P0 extends Prod0> XSink0<Prod0> xSink(XSink2<? super V1, ? super V2, ? extends P0> sink) {
        return (XSink0<Prod0>) sink.sink(_1(), _2());
    }

    /**
     * Curries by both values at once; launch runs only when the returned Inf0 does.
     */
    default Inf0 inf(Inf2<? super V1,? super V2> inf) {
        return inf.inf(_1(), _2());
    }
}
