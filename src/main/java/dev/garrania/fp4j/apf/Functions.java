/*
 * Static helpers that each pass a function, sink or inf through requireNonNull, so a null argument
 * throws NullPointerException, and return the same object with its wildcard type parameters
 * replaced by exact ones. Overload resolution picks the helper by the argument's type and arity,
 * from F0 up to Inf2.
 */
package dev.garrania.fp4j.apf;

import lombok.NoArgsConstructor;

import static java.util.Objects.requireNonNull;
import static lombok.AccessLevel.PRIVATE;

/**
 * Static helpers that check a function for null and return it with its type parameters narrowed
 * to exact types.
 */
@NoArgsConstructor(access = PRIVATE)
public final class Functions {
    /**
     * Returns the given function, checked for null.
     *
     * @param f the function
     * @return the same function
     * @param <P> a {@link Prod} type
     */
    public static <P extends Prod> F0<P> f(F0<? extends P> f) { return (F0<P>) requireNonNull(f); }

    /**
     * Same check and cast as f, for the XF0 variant.
     */
    public static <P extends Prod> XF0<P> xf(XF0<? extends P> f) { return (XF0<P>) requireNonNull(f); }

    public static <P0 extends Prod0> Sink0<P0> sink(Sink0<? extends P0> sink) { return (Sink0<P0>) requireNonNull(sink); }

    public static <P0 extends Prod0> XSink0<P0> xSink(XSink0<? extends P0> sink) { return (XSink0<P0>) requireNonNull(sink); }

    /**
     * Inf0 has no type parameters, so only the null check happens and no cast is needed.
     */
    public static Inf0 inf(Inf0 inf) { return requireNonNull(inf); }

    /**
     * The cast lets, for example, an F1<Object, Mono<String>> come back as an F1<String, Prod>
     * when Par1 is String and P is Prod.
     */
    public static <Par1, P extends Prod> F1<Par1, P> f(F1<? super Par1, ? extends P> f) { return (F1<Par1, P>) requireNonNull(f); }

    public static <Par1, P extends Prod> XF1<Par1, P> xf(XF1<? super Par1, ? extends P> f) { return (XF1<Par1, P>) requireNonNull(f); }

    public static <Par1, P0 extends Prod0> Sink1<Par1, P0> sink(Sink1<? super Par1, ? extends P0> sink) { return (Sink1<Par1, P0>) requireNonNull(sink); }

    public static <Par1, P0 extends Prod0> XSink1<Par1, P0> xSink(XSink1<? super Par1, ? extends P0> sink) { return (XSink1<Par1, P0>) requireNonNull(sink); }

    public static <Par1> Inf1<Par1> inf(Inf1<? super Par1> inf) { return (Inf1<Par1>) requireNonNull(inf); }

    /**
     * The two-argument overloads keep the same pattern: both parameters contravariant and the
     * result covariant.
     */
    public static <Par1, Par2, P extends Prod> F2<Par1, Par2, P> f(F2<? super Par1, ? super Par2, ? extends P> f) { return (F2<Par1, Par2, P>) requireNonNull(f); }

    public static <Par1, Par2, P extends Prod> XF2<Par1, Par2, P> xf(XF2<? super Par1, ? super Par2, ? extends P> f) { return (XF2<Par1, Par2, P>) requireNonNull(f); }

    public static <Par1, Par2, P0 extends Prod0> Sink2<Par1, Par2, P0> sink(Sink2<? super Par1, ? super Par2, ? extends P0> sink) { return (Sink2<Par1, Par2, P0>) requireNonNull(sink); }

    public static <Par1, Par2, P0 extends Prod0> XSink2<Par1, Par2, P0> xSink(XSink2<? super Par1, ? super Par2, ? extends P0> sink) { return (XSink2<Par1, Par2, P0>) requireNonNull(sink); }

    /**
     * Inf2 returns Void, so only the two parameter types are narrowed.
     */
    public static <Par1, Par2> Inf2<Par1, Par2> inf(Inf2<? super Par1, ? super Par2> inf) { return (Inf2<Par1, Par2>) requireNonNull(inf); }
}
