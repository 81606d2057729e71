/*
 * A sealed union holding either a left or a right value, with every default method biased to the
 * right side: map, flatMap, filters, fold, iteration and get act on a Right's value and pass a
 * Left through. Left and Right are the only permitted implementations, and Monads.Left/Right build
 * them while rejecting null. Each default tests isRight or isLeft before calling the accessor for
 * that side, because the accessor for the wrong side throws. Conversions reach Opt through
 * leftOpt/rightOpt and Try through the try methods.
 */
package dev.garrania.fp4j;

import dev.garrania.fp4j.apf.F0;
import dev.garrania.fp4j.apf.F1;
import dev.garrania.fp4j.apf.F2;
import dev.garrania.fp4j.apf.MonoCustom;
import dev.garrania.fp4j.apf.Pair;
import dev.garrania.fp4j.apf.Prod;
import dev.garrania.fp4j.apf.Prod0;
import dev.garrania.fp4j.apf.Products;
import dev.garrania.fp4j.apf.Sink1;
import dev.garrania.fp4j.apf.Unit;
import dev.garrania.fp4j.apf.XF1;
import dev.garrania.fp4j.util.IterableExt;
import dev.garrania.fp4j.util.Swappable;
import dev.garrania.fp4j.util.function.FailableFunction;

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
 * Disjoint union of L and R.
 *
 */
public sealed interface Either<L, R> extends
        MonoCustom<R>, Swappable<L, R>, IterableExt<R>
        permits Left, Right {
    /**
     * Only the supplier for the chosen branch is called; ifThenElse(false, a, b) calls b.get() and
     * wraps it in a Left. Both suppliers must be non-null even though one stays unused.
     */
    public static <L, R> Either<L, R> ifThenElse(boolean ifClause,
                                                 Supplier<? extends R> thenClauseAsRight,
                                                 Supplier<? extends L> elseClauseAsLeft) {
        Objects.requireNonNull(thenClauseAsRight);
        Objects.requireNonNull(elseClauseAsLeft);
        return ifClause ? Monads.Right(thenClauseAsRight.get()) : Monads.Left(elseClauseAsLeft.get());
    }

    public boolean isLeft();

    public boolean isRight();

    /**
     * Returns the left value, or throws NotLeftException on a Right, so callers check isLeft
     * first.
     */
    L left();

    /**
     * Returns the right value, or throws NotRightException on a Left.
     */
    R right();

    /**
     * Only a Right that fails the predicate is replaced; e.g. Right(3).filterOr(x -> x > 5, () ->
     * "small") gives Left("small"), and a passing Right or any Left comes back as the same
     * instance without calling the supplier.
     */
    default Either<L, R> filterOr(Predicate<? super R> predicate, Supplier<? extends L> ifNotPassed) {
        Objects.requireNonNull(predicate);
        Objects.requireNonNull(ifNotPassed);
        return (this.isRight() && !predicate.test(this.right()))
                ? Monads.Left(ifNotPassed.get())
                : this;
    }

    /**
     * Inverse of filterOr: a Right that passes the predicate becomes a Left from ifPassed.
     */
    default Either<L, R> filterNotOr(Predicate<? super R> predicate, Supplier<? extends L> ifPassed) {
        Objects.requireNonNull(predicate);
        Objects.requireNonNull(ifPassed);
        return (this.isRight() && predicate.test(this.right()))
                ? Monads.Left(ifPassed.get())
                : this;
    }

    /**
     * Exactly one sink runs, chosen by side; its result is discarded and Unit is returned.
     */
    default <P0 extends Prod0, P0_ extends Prod0> Unit forAny(Sink1<? super R, ? extends P0> ifRight,
                                                              Sink1<? super L, ? extends P0_> ifLeft) {
        Objects.requireNonNull(ifRight);
        Objects.requireNonNull(ifLeft);
        if (this.isRight()) {
            ifRight.flush(this.right());
        } else {
            ifLeft.flush(this.left());
        }
        return Products.Unit();
    }

    default Unit forAny(Consumer<? super R> ifRight,
                        Consumer<? super L> ifLeft) {
        Objects.requireNonNull(ifRight);
        Objects.requireNonNull(ifLeft);
        if (this.isRight()) {
            ifRight.accept(this.right());
        } else {
            ifLeft.accept(this.left());
        }
        return Products.Unit();
    }

    /**
     * Unlike fold, both sides feed the accumulator, so the result always comes from one of the two
     * functions and never equals init unchanged.
     */
    default <P extends Prod> P foldAny(P init,
                                       F2<? super P, ? super R, ? extends P> ifRight,
                                       F2<? super P, ? super L, ? extends P> ifLeft) {
        Objects.requireNonNull(ifRight);
        Objects.requireNonNull(ifLeft);
        return this.isRight()
                ? ifRight.p(init, this.right())
                : ifLeft.p(init, this.left());
    }

    default Opt<L> leftOpt() {
        return this.isLeft() ? Monads.Some(this.left()) : Monads.None();
    }

    default Opt<R> rightOpt() {
        return this.isRight() ? Monads.Some(this.right()) : Monads.None();
    }

    /**
     * A Left becomes a Success of its value; a Right is wrapped in Success and then passed through
     * Try.map with ifRight.
     */
    default Try<L> leftTry(FailableFunction<? super R, ? extends L> ifRight) {
        Objects.requireNonNull(ifRight);
        return this.isLeft() ? Monads.Success(this.left()) : Monads.Success(this.right()).map(ifRight);
    }

    default Try<R> rightTry(FailableFunction<? super L, ? extends R> ifLeft) {
        Objects.requireNonNull(ifLeft);
        return this.isRight() ? Monads.Success(this.right()) : Monads.Success(this.left()).map(ifLeft);
    }

    /**
     * Unlike leftTry, ifRight returns a Try itself, joined by flatMap, so it can produce a Failure
     * directly.
     */
    default Try<L> leftTryOr(XF1<? super R, ? extends Try<? extends L>> ifRight) {
        Objects.requireNonNull(ifRight);
        return this.isLeft()
                ? Monads.Success(this.left())
                : Monads.Success(this.right()).flatMap(ifRight);
    }

    default Try<R> rightTryOr(XF1<? super L, ? extends Try<? extends R>> ifLeft) {
        Objects.requireNonNull(ifLeft);
        return (this.isRight())
                ? Monads.Success(this.right())
                : Monads.Success(this.left()).flatMap(ifLeft);
    }

    /**
     * Static so both sides can share one supertype C; an Either<Integer, Long> yields a Number
     * from whichever side is present.
     */
    static <C> C getAny(Either<? extends C, ? extends C> self) {
        return self.isRight() ? self.right() : self.left();
    }

    /**
     * The transform's Either is returned through a raw cast; a Left is rebuilt so its right type
     * parameter can change.
     */
    default <R_> Either<L, R_> flatMap(F1<? super R, ? extends Either<? extends L, ? extends R_>> transform) {
        Objects.requireNonNull(transform);
        return isRight() ? (Either) transform.p(this.right()) : Monads.Left(this.left());
    }

    /**
     * A null result from transform throws NullPointerException, since Monads.Right rejects null.
     */
    default <R_> Either<L, R_> map(Function<? super R, ? extends R_> transform) {
        Objects.requireNonNull(transform);
        return isRight() ? Monads.Right(transform.apply(this.right())) : Monads.Left(this.left());
    }

    /**
     * Unwraps nested Eithers until the right value is a leafValueClass instance. Example:
     * Right(Right(Right(5))).flat(Integer.class) sees Right(Right(5)), whose value Right(5) is not
     * an Integer, so it recurses and returns Right(5). A Left at any depth ends the walk as a Left
     * with that value; a non-Either value that is not a leafValueClass instance throws
     * ClassCastException.
     */
    default <R_> Either<L, R_> flat(Class<R_> leafValueClass) {
        Objects.requireNonNull(leafValueClass);
        if (this.isLeft()) return Monads.Left(this.left());

        var rightValue = this.right();
        var rightValueClass = rightValue.getClass();
        if (!Either.class.isAssignableFrom(rightValueClass)) {
            if (!leafValueClass.isAssignableFrom(rightValueClass)) {
                throw new ClassCastException(String.format("leaf value is not %s", leafValueClass));
            }
            // The right value is already a leaf, so this instance is returned under an unchecked
            // cast.
            return (Either<L, R_>) this;
        }

        var eitherValue = (Either<L, ?>) rightValue;
        return eitherValue.isLeft()
                // short-circuit
                ? Monads.Left(eitherValue.left())
                // leafValue hit: short-circuit
                : leafValueClass.isAssignableFrom(eitherValue.get().getClass())
                    ? (Either<L, R_>) eitherValue
                    : eitherValue.flat(leafValueClass);
    }

    /**
     * Replaces any Right with the supplier's result regardless of its value; a Left passes through
     * and the supplier is not called.
     */
    default <R_> Either<L, R_> but(F0<? extends Either<? extends L, ? extends R_>> replace) {
        Objects.requireNonNull(replace);
        return this.isRight() ? (Either) replace.p() : Monads.Left(this.left());
    }

    /**
     * A Right is rebuilt so the left type parameter can change; a Left is replaced by the
     * alternative's result.
     */
    default <L_> Either<L_, R> or(F0<? extends Either<L_, ? extends R>> alternative) {
        Objects.requireNonNull(alternative);
        return this.isRight() ? Monads.Right(this.right()) : (Either) alternative.p();
    }

    /**
     * This instance's Left wins over the other's; Left("a").zip(Left("b")) gives Left("a").
     */
    default <R_> Either<L, Pair<R, R_>> zip(Either<? extends L, ? extends R_> other) {
        Objects.requireNonNull(other);
        return this.isRight()
                ? (other.isRight() ? Monads.Right(Products.Pair(this.get(), other.get())) : Monads.Left(other.left()))
                : Monads.Left(this.left());
    }

    /**
     * Throws NotRightException on a Left, through right().
     */
    @Override
    default R get() {
        return this.right();
    }

    default R getOr(Supplier<? extends R> alternative) {
        Objects.requireNonNull(alternative);
        return this.isRight() ? this.right() : alternative.get();
    }

    @Override
    default Either<R, L> swap() {
        return this.isRight() ? Monads.Left(this.right()) : Monads.Right(this.left());
    }

    /**
     * A Left calls no sink and returns Unit through an unchecked cast to P0.
     */
    @Override
    default <P0 extends Prod0> P0 forEach(Sink1<? super R, ? extends P0> sink) {
        Objects.requireNonNull(sink);
        return this.isRight() ? sink.flush(this.right())
                : (P0) Products.Unit();
    }

    @Override
    default <P extends Prod> P fold(P init, F2<? super P, ? super R, ? extends P> folder) {
        Objects.requireNonNull(folder);
        return this.isRight() ? folder.p(init, this.right()) : init;
    }

    /**
     * A Left never contains anything; on a Right the right value's equals decides.
     */
    @Override
    default boolean contains(R value) {
        return this.isRight() && this.right().equals(value);
    }

    @Override
    default boolean exists(Predicate<? super R> predicate) {
        Objects.requireNonNull(predicate);
        return this.isRight() && predicate.test(this.right());
    }

    /**
     * Vacuously true on a Left.
     */
    @Override
    default boolean forAll(Predicate<? super R> predicate) {
        Objects.requireNonNull(predicate);
        return this.isLeft() || predicate.test(this.right());
    }

    /**
     * Gives a one-element list for a Right and an empty one for a Left.
     */
    @Override
    default List<R> toJavaList() {
        return this.rightOpt().toJavaList();
    }

    @Override
    default Spliterator<R> spliterator() {
        return new Spliterator<R>() {
            // Starting as already delivered makes a Left report size 0 and yield nothing.
            private boolean delivered = Either.this.isLeft();

            @Override
            public boolean tryAdvance(Consumer<? super R> action) {
                // Feeds a Right's value once and returns false afterwards, so a Right yields one
                // element and a Left none.
                if (delivered) return false;
                delivered = true;
                Either.this.forEach(action);
                return true;
            }

            @Override
            public Spliterator<R> trySplit() {
                // A single element cannot be split.
                return null;
            }

            @Override
            public long estimateSize() {
                return delivered ? 0 : 1;
            }

            @Override
            public int characteristics() {
                // NONNULL holds because Right rejects null values.
                return Spliterator.SIZED | Spliterator.NONNULL | Spliterator.IMMUTABLE | Spliterator.SUBSIZED;
            }
        };
    }
}
