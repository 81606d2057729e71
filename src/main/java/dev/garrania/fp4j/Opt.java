/*
 * An optional value: Some carries one value and None carries none, and each default branches on
 * isSome or isNone before calling get. Mapping, filtering, zipping and flattening stay within Opt.
 * Other methods convert to Mono, Either, Try, java.util.Optional and List, and iteration yields at
 * most one element. Results are built through Monads, so a wrapped value must be non-null.
 */
package dev.garrania.fp4j;

import dev.garrania.fp4j.apf.F0;
import dev.garrania.fp4j.apf.F1;
import dev.garrania.fp4j.apf.F2;
import dev.garrania.fp4j.apf.Mono;
import dev.garrania.fp4j.apf.MonoCustom;
import dev.garrania.fp4j.apf.Pair;
import dev.garrania.fp4j.apf.Prod;
import dev.garrania.fp4j.apf.Prod0;
import dev.garrania.fp4j.apf.Products;
import dev.garrania.fp4j.apf.Sink1;
import dev.garrania.fp4j.util.IterableExt;

import java.util.List;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * ADT
 *
 * Monad Opt[T]:
 * Present values of T are embodied in Some, while absence is embodied in None.
 *
 */
public sealed interface Opt<V> extends MonoCustom<V>, IterableExt<V>
        permits Some, None {
    /**
     * Always gives a Some holding the mono's value, never None.
     */
    static <V> Opt<V> fromMono(Mono<? extends V> mono) {
        return Monads.Some(mono.get());
    }

    /**
     * An empty Optional maps to None, and a present one maps to Some of its value.
     */
    static <V> Opt<V> fromJavaOptional(java.util.Optional<? extends V> optional) {
        return optional.isPresent() ? Monads.Some(optional.get()) : Monads.None();
    }

    boolean isSome();

    boolean isNone();

    /**
     * The fallback supplier runs only for None, and its value becomes the Mono's content.
     */
    default Mono<V> toMono(Supplier<? extends V> ifNone) {
        Objects.requireNonNull(ifNone);
        return Products.Mono(this.isSome() ? this.get() : ifNone.get());
    }

    /**
     * A Some becomes a Right of its value; a None becomes a Left built from the supplier.
     */
    default <L> Either<L, V> toRight(Supplier<? extends L> ifNone) {
        Objects.requireNonNull(ifNone);
        return this.isSome() ? Monads.Right(this.get()) : Monads.Left(ifNone.get());
    }

    /**
     * For None the supplied Either is returned as-is through a raw cast, so it may itself be a
     * Right.
     */
    default <L> Either<L, V> toRightOr(F0<? extends Either<? extends L, ? extends V>> ifNone) {
        Objects.requireNonNull(ifNone);
        return this.isSome() ? Monads.Right(this.get()) : (Either) ifNone.p();
    }

    /**
     * Mirror of toRight: the present value goes to the Left side.
     */
    default <R> Either<V, R> toLeft(Supplier<? extends R> ifNone) {
        Objects.requireNonNull(ifNone);
        return this.isSome() ? Monads.Left(this.get()) : Monads.Right(ifNone.get());
    }

    default <R> Either<V, R> toLeftOr(F0<? extends Either<? extends V, ? extends R>> ifNone) {
        Objects.requireNonNull(ifNone);
        return this.isSome() ? Monads.Left(this.get()) : (Either) ifNone.p();
    }

    /**
     * The supplier provides the exception that a None's Failure will hold.
     */
    default Try<V> toTry(Supplier<? extends Exception> ifNone) {
        Objects.requireNonNull(ifNone);
        return this.isSome() ? Monads.Success(this.get()) : Monads.Failure(ifNone.get());
    }

    /**
     * For None the supplied Try is returned unchanged, so it may be a Success.
     */
    default Try<V> toTryOr(F0<? extends Try<? extends V>> ifNone) {
        Objects.requireNonNull(ifNone);
        return this.isSome() ? Monads.Success(this.get()) : (Try) ifNone.p();
    }

    default <V_> Opt<V_> flatMap(F1<? super V, ? extends Opt<? extends V_>> transform) {
        Objects.requireNonNull(transform);
        // The transform's Opt is returned through an unchecked cast; None skips the transform.
        return this.isSome() ? (Opt<V_>) transform.p(this.get()) : Monads.None();
    }

    default <V_> Opt<V_> map(Function<? super V, ? extends V_> transform) {
        Objects.requireNonNull(transform);
        // A null result from transform goes to Monads.Some.
        return this.isSome() ? Monads.Some(transform.apply(this.get())) : Monads.None();
    }

    /**
     * Unwraps nested Opts until the value is a leafValueClass instance. Example:
     * Some(Some(None)).flat(String.class) sees Some(None), whose value None is not a String, so it
     * recurses and reaches None, which ends the walk. A non-Opt value that is not a leafValueClass
     * instance throws ClassCastException.
     */
    default <V_> Opt<V_> flat(Class<V_> leafValueClass) {
        Objects.requireNonNull(leafValueClass);
        if (this.isNone()) return Monads.None();

        var value = this.get();
        var valueClass = value.getClass();
        if (!Opt.class.isAssignableFrom(valueClass)) {
            if (!leafValueClass.isAssignableFrom(valueClass)) {
                throw new ClassCastException(String.format("leaf value is not %s", leafValueClass));
            }
            // The value is already a leaf, so this instance is returned under an unchecked cast.
            return (Opt<V_>) this;
        }

        var optValue = (Opt<?>) value;
        return optValue.isNone()
                // short-circuit
                ? Monads.None()
                // leafValue hit: short-circuit
                : leafValueClass.isAssignableFrom(optValue.get().getClass())
                    ? (Opt<V_>) optValue
                : optValue.flat(leafValueClass);
    }

    default <V_> Opt<V_> but(F0<? extends Opt<? extends V_>> replace) {
        Objects.requireNonNull(replace);
        // A Some is replaced by the supplier's Opt whatever its value; a None stays None.
        return this.isSome() ? (Opt) replace.p() : Monads.None();
    }

    default Opt<V> or(F0<? extends Opt<? extends V>> alternative) {
        Objects.requireNonNull(alternative);
        // A Some is returned as the same instance; only a None calls the alternative.
        return this.isSome() ? this : (Opt) alternative.p();
    }

    default V getOr(Supplier<? extends V> alternative) {
        Objects.requireNonNull(alternative);
        return this.isSome() ? this.get() : alternative.get();
    }

    /**
     * Some(4).filter(x -> x % 2 == 0) returns the same instance, while Some(3) becomes None.
     */
    default Opt<V> filter(Predicate<? super V> predicate) {
        Objects.requireNonNull(predicate);
        return this.isSome() && predicate.test(this.get()) ? this : Monads.None();
    }

    default Opt<V> filterNot(Predicate<? super V> predicate) {
        Objects.requireNonNull(predicate);
        return this.isSome() && !predicate.test(this.get()) ? this : Monads.None();
    }

    /**
     * Both sides must be Some; other is not null-checked and is dereferenced when this is a Some.
     */
    default <V_> Opt<Pair<V, V_>> zip(Opt<? extends V_> other) {
        return this.isSome() && other.isSome() ? Monads.Some(Products.Pair(this.get(), other.get())) : Monads.None();
    }

    /**
     * Presence is shared: Some(Pair(a, b)) gives Pair(Some(a), Some(b)), and None gives two Nones.
     */
    static <V, V_> Pair<Opt<V>, Opt<V_>> unzip(Opt<? extends Pair<? extends V, ? extends V_>> pairOpt) {
        return pairOpt.isSome() ? Products.Pair(Monads.Some(pairOpt.get().from), Monads.Some(pairOpt.get().to))
                : Products.Pair(Monads.None(), Monads.None());
    }

    @Override
    default <P0 extends Prod0> P0 forEach(Sink1<? super V, ? extends P0> sink) {
        Objects.requireNonNull(sink);
        // A None calls no sink and returns Unit through an unchecked cast to P0.
        return this.isSome() ? sink.flush(this.get())
                : (P0) Products.Unit();
    }

    @Override
    default <P extends Prod> P fold(P init, F2<? super P, ? super V, ? extends P> folder) {
        Objects.requireNonNull(folder);
        // A None returns init unchanged.
        return this.isSome() ? folder.p(init, this.get()) : init;
    }

    @Override
    default boolean contains(V value) {
        // A None contains nothing; on a Some the held value's equals decides.
        return this.isSome() && this.get().equals(value);
    }

    @Override
    default boolean exists(Predicate<? super V> predicate) {
        Objects.requireNonNull(predicate);
        return this.isSome() && predicate.test(this.get());
    }

    @Override
    default boolean forAll(Predicate<? super V> predicate) {
        Objects.requireNonNull(predicate);
        // Vacuously true on a None.
        return this.isNone() || predicate.test(this.get());
    }

    default java.util.Optional<V> toJavaOptional() {
        return this.isSome() ? java.util.Optional.of(this.get()) : java.util.Optional.empty();
    }

    @Override
    default List<V> toJavaList() {
        // List.of produces an immutable list of zero or one element.
        return this.isSome() ? List.of(this.get()) : List.of();
    }

    @Override
    default Spliterator<V> spliterator() {
        return new Spliterator<V>() {
            // Starting as already delivered makes a None report size 0 and yield nothing.
            private boolean delivered = Opt.this.isNone();

            @Override
            public boolean tryAdvance(Consumer<? super V> action) {
                // After the first call every later call returns false, so a Some yields exactly
                // one element.
                if (delivered) return false;
                delivered = true;
                Opt.this.forEach(action);
                return true;
            }

            @Override
            public Spliterator<V> trySplit() {
                // A single element cannot be split.
                return null;
            }

            @Override
            public long estimateSize() {
                return delivered ? 0 : 1;
            }

            @Override
            public int characteristics() {
                return Spliterator.SIZED | Spliterator.NONNULL | Spliterator.IMMUTABLE | Spliterator.SUBSIZED;
            }
        };
    }
}
