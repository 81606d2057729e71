/*
 * Instance-method versions of the Functions helpers, available on any Prod0 such as Unit. Each
 * checks its argument with requireNonNull and returns the same object with its type parameters
 * narrowed. The receiver itself is never read, since a Prod0 holds no values.
 */
package dev.garrania.fp4j.apf;

import static java.util.Objects.requireNonNull;

/**
 * A product of no values, implemented by {@link Unit}.
 */
public sealed interface Prod0 extends Prod, Arity0 permits Unit {

    /**
     * Returns the given function, checked for null.
     *
     * @param f the function
     * @return the same function
     * @param <P> a {@link Prod} type
     */
    default <P extends Prod> F0<P> f(F0<? extends P> f) { return (F0<P>) requireNonNull(f); }

    default <P extends Prod> XF0<P> xf(XF0<? extends P> f) { return (XF0<P>) requireNonNull(f); }

    default <P0 extends Prod0> Sink0<P0> sink(Sink0<? extends P0> sink) { return (Sink0<P0>)requireNonNull(sink); }

    default <P0 extends Prod0> XSink0<P0> xSink(XSink0<? extends P0> sink) { return (XSink0<P0>)requireNonNull(sink); }

    /**
     * Inf0 is returned as given, with no cast.
     */
    default Inf0 inf(Inf0 inf) { return requireNonNull(inf); }

    default <Par1, P extends Prod> F1<Par1, P> f(F1<? super Par1, ? extends P> f) { return (F1<Par1, P>) requireNonNull(f); }

    default <Par1, P extends Prod> XF1<Par1, P> xf(XF1<? super Par1, ? extends P> f) { return (XF1<Par1, P>) requireNonNull(f); }

    default <Par1, P0 extends Prod0> Sink1<Par1, P0> sink(Sink1<? super Par1, ? extends P0> sink) { return (Sink1<Par1, P0>) requireNonNull(sink); }

    default <Par1, P0 extends Prod0> XSink1<Par1, P0> xSink(XSink1<? super Par1, ? extends P0> sink) { return (XSink1<Par1, P0>) requireNonNull(sink); }

    /**
     * Unlike Functions.inf, this returns the wildcard type Inf1<? super Par1> without a cast, so
     * callers get back the type they passed in rather than Inf1<Par1>.
     */
    default <Par1> Inf1<? super Par1> inf(Inf1<? super Par1> inf) { return requireNonNull(inf); }

    /**
     * Overloads resolve by argument type, so passing an F2 picks this one over the F1 and F0
     * versions.
     */
    default <Par1, Par2, P extends Prod> F2<Par1, Par2, P> f(F2<? super Par1, ? super Par2, ? extends P> f) { return (F2<Par1, Par2, P>) requireNonNull(f); }

    default <Par1, Par2, P extends Prod> XF2<Par1, Par2, P> xf(XF2<? super Par1, ? super Par2, ? extends P> f) { return (XF2<Par1, Par2, P>) requireNonNull(f); }

    default <Par1, Par2, P0 extends Prod0> Sink2<Par1, Par2, P0> sink(Sink2<? super Par1, ? super Par2, ? extends P0> sink) { return (Sink2<Par1, Par2, P0>) requireNonNull(sink); }

    default <Par1, Par2, P0 extends Prod0> XSink2<Par1, Par2, P0> xSink(XSink2<? super Par1, ? super Par2, ? extends P0> sink) { return (XSink2<Par1, Par2, P0>) requireNonNull(sink); }

    /**
     * As with the one-parameter inf, the result keeps both wildcards, Inf2<? super Par1, ? super
     * Par2>.
     */
    default <Par1, Par2> Inf2<? super Par1, ? super Par2> inf(Inf2<? super Par1, ? super Par2> inf) { return requireNonNull(inf); }
}
