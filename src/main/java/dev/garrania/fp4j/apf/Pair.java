package dev.garrania.fp4j.apf;

import dev.garrania.fp4j.util.StringUtil;
import dev.garrania.fp4j.util.Swappable;

import java.util.function.Function;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

import static dev.garrania.fp4j.apf.Products.Pair;
import static dev.garrania.fp4j.apf.Products.Tup;
import static java.lang.String.format;
import static java.util.Objects.hash;
import static java.util.Objects.requireNonNull;

/**
 * A two-value product of a {@code from} and a {@code to} value, both non-null.
 *
 * @param <F> type of the first value (from)
 * @param <T> type of the second value (to)
 */
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class Pair<F, T> implements Prod2<F,T>, Swappable<F,T> {
    /**
     * Both fields are non-null whenever built through ofNonNullOrThrow.
     */
    public final F from;
    public final T to;

    /**
     * Creates a pair, throwing if either value is null.
     *
     * @param from pair's 1st reference
     * @param to   pair's 2nd reference
     * @param <F>  any type
     * @param <T>  any other type
     * @return a new pair
     */
    static <F, T> Pair<F, T> ofNonNullOrThrow(F from, T to)
    {
        // The messages are built lazily through suppliers, only when a value is null.
        return new Pair<>(
                requireNonNull(from, () -> format("%s.from cannot be null", Pair.class.getSimpleName())),
                requireNonNull(to, () -> format("%s.to cannot be null", Pair.class.getSimpleName())));
    }

    public F from() { return from; }

    public T to() { return to; }

    public Tup2<F,T> toTup() {return Tup(from, to);}

    /**
     * Goes through the Pair factory, so a null replacement throws.
     */
    public <F_> Pair<F_, T> asFrom(F_ newFrom) { return Pair(newFrom, to); }

    public <T_> Pair<F, T_> asTo(T_ newTo) { return Pair(from, newTo); }

    /**
     * A transform returning null throws NullPointerException from the Pair factory.
     */
    public <F_> Pair<F_, T> mapFrom(Function<? super F, ? extends F_> transform) { return Pair(transform.apply(from), to); }

    public <T_> Pair<F, T_> mapTo(Function<? super T, ? extends T_> transform) { return Pair(from, transform.apply(to)); }

    /**
     * transformFrom runs before transformTo.
     */
    public <F_, T_> Pair<F_, T_> mapBoth(Function<? super F, ? extends F_> transformFrom, Function<? super T, ? extends T_> transformTo) { return Pair(transformFrom.apply(from), transformTo.apply(to)); }

    /** Wraps this pair as the {@code to} of a new pair; see {@link #forFrom}. */
    public <F_> Pair<F_, Pair<F, T>> tieFrom(F_ from) { return Pair(from, this); }

    /** Wraps this pair as the {@code from} of a new pair; see {@link #forTo}. */
    public <T_> Pair<Pair<F, T>, T_> tieTo(T_ to) { return Pair(this, to); }

    /**
     * Runs the sink on the outer from for its effect, then returns the inner pair, undoing
     * tieFrom.
     */
    public static <F_, F, T, P0 extends Prod0> Pair<F, T> forFrom(Pair<F_, Pair<F, T>> pair, Sink1<? super F_, ? extends P0> sink) {
        return sink.flush(pair.from).as(pair.to);
    }

    /**
     * Mirror of forFrom: the sink consumes the outer to, and the inner from pair is returned.
     */
    public static <F, T, T_, P0 extends Prod0> Pair<F, T> forTo(Pair<Pair<F, T>, T_> pair, Sink1<? super T_, ? extends P0> sink) {
        return sink.flush(pair.to).as(pair.from);
    }

    /**
     * Same as {@link #from()}.
     *
     * @return the pair's first reference value
     */
    @Override
    public F _1() { return from; }

    /**
     * Same as {@link #to()}.
     *
     * @return the pair's second reference value
     */
    @Override
    public T _2() { return to; }

    /** {@inheritDoc} */
    @Override
    public Pair<T, F> swap() { return Pair(to, from); }

    /**
     * No hash relation with Tup2 is implied; only another Pair can compare equal.
     */
    @Override
    public boolean equals(Object that) {
        // Order matters: Pair(1, 2) does not equal Pair(2, 1).
        return this==that || that!=null && that instanceof Pair<?,?> thatPair && (
                this.from.equals(thatPair.from) &&
                        this.to.equals(thatPair.to));
    }

    /**
     * Hashes both values together with the arity.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() { return hash(from, to, arity()); }

    /**
     * Renders as (from => to), with String values quoted and escaped.
     */
    @Override
    public String toString() {
        // The same quoting rule as Mono; a non-String value uses its own toString.
        return "(" + (from instanceof String s ? '"'+ StringUtil.escape(s) +'"' : from.toString()) +
                " => " + (to instanceof String t ? '"'+ StringUtil.escape(t) +'"' : to.toString()) +")";
    }
}
