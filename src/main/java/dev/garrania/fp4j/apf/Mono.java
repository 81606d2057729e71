package dev.garrania.fp4j.apf;

import dev.garrania.fp4j.util.StringUtil;

import java.util.function.Function;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.val;

import static dev.garrania.fp4j.apf.Products.Mono;
import static dev.garrania.fp4j.apf.Products.Pair;
import static java.lang.String.format;
import static java.util.Objects.hash;
import static java.util.Objects.requireNonNull;

/**
 * A box holding a single non-null value. It is {@linkplain #flatMap(F1) flat-mappable}.
 *
 * @param <V> any type
 */
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class Mono<V> implements Prod1<V> {
    /**
     * Never null: the only constructor path goes through ofNonNullOrThrow.
     */
    public final V value;

    /**
     * Creates a box, throwing if the value is null.
     *
     * @param value any non-null object
     * @return a box
     * @param <V> any type
     */
    static <V> Mono<V> ofNonNullOrThrow(V value)
    {
        // The message is formatted eagerly on every call, even when value is non-null.
        return new Mono<>(requireNonNull(value, format("%s cannot contain null", Mono.class.getSimpleName())));
    }

    /**
     * The box's contained value.
     *
     * @return the value
     */
    public V value() { return value; }

    /**
     * Combines this box's value with the other box's value into a {@link Pair}.
     *
     * @param that the other box; its content defining {@code to}
     * @return a new pair of both values
     * @param <T> any type
     */
    public <T> Pair<V, T> toPair(Mono<T> that) { return Pair(value, that.value); }

    /**
     * Applies a box-producing function to the value.
     *
     * @param transform the function producing the new box
     * @return the box produced by {@code transform}
     * @param <V_> output type of the transform func
     */
    public <V_> Mono<V_> flatMap(F1<? super V, Mono<? extends V_>> transform) { return (Mono<V_>) transform.p(value); }

    /**
     * Maps the value into a new box; this box is left unchanged.
     *
     * @param transform the mapping function
     * @return a new box holding the mapped value
     * @param <V_> output type of the transform func
     */
    public <V_> Mono<V_> map(Function<? super V, ? extends V_> transform) { return Mono(transform.apply(value)); }

    /**
     * Unwraps nested boxes until one holds a value of the given class.
     *
     * @param leafValueClass target type
     * @return the innermost box whose value is a {@code leafValueClass}
     * @throws ClassCastException if the innermost value is not a {@code leafValueClass}
     * @param <V_> target type
     */
    public <V_> Mono<V_> flat(Class<V_> leafValueClass)
    {
        // value is non-null by construction, so getClass cannot throw here.
        val valueClass = value.getClass();
        // Not itself a Mono: this box is the leaf, and it either matches the target class or
        // throws.
        if (!Mono.class.isAssignableFrom(valueClass))
            if (leafValueClass.isAssignableFrom(valueClass))
                return (Mono<V_>) this;
            else
                throw new ClassCastException(format("leaf value is not %s", leafValueClass));
        else {
            // Raw type, because the nested element type is unknown at runtime.
            val monoValue = (Mono) value;
            // Checks one level deeper before recursing; for
            // Mono(Mono(Mono("a"))).flat(String.class) it recurses once and returns Mono("a").
            if (leafValueClass.isAssignableFrom(monoValue.value.getClass()))
                return (Mono<V_>) monoValue;
            else
                return monoValue.flat(leafValueClass);
        }
    }

    /**
     * Result nests the pair in a box; both values are already non-null, so Pair cannot throw.
     */
    public <V_> Mono<Pair<V, V_>> zip(Mono<V_> other) {
        return Mono(Pair(value, other.value));
    }

    /**
     * Reverses zip: Mono(Pair(1, "a")) becomes Pair(Mono(1), Mono("a")).
     */
    public static <V, V_> Pair<Mono<V>, Mono<V_>> unzip(Mono<Pair<V, V_>> self) {
        return Pair(Mono(self.value.from()), Mono(self.value.to()));
    }

    /**
     * The box's contained value.
     *
     * @return as {@link #value()}
     */
    @Override
    public V get() { return value; }

    /**
     * Equality is by value only; Mono(1) equals Mono(1), but never a MonoCustom with the same
     * value.
     */
    @Override
    public boolean equals(Object that) {
        return this==that || that!=null && that instanceof Mono<?> thatMono && value.equals(thatMono.value);
    }

    /**
     * Hashes the value together with the arity.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() { return hash(value, arity()); }

    /**
     * Strings are quoted and escaped, so Mono("") prints Mono("") and stays distinct from an empty
     * toString.
     */
    @Override
    public String toString() {
        return "Mono(" + (value instanceof String s ?
                '"'+ StringUtil.escape(s) +'"' :
                value.toString()) +")";
    }
}
