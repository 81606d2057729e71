/*
 * Static factories that serve as the public way to build Opt, Either and Try values. Left, Right
 * and Failure have private constructors, and these methods delegate to their ofNonNullableOrThrow
 * factories, which reject null.
 */
package dev.garrania.fp4j;

import dev.garrania.fp4j.util.function.FailableSupplier;

import java.util.Objects;

public final class Monads {
    private Monads() { }

    /**
     * The only factory that accepts null, mapping it to None and any other value to Some.
     */
    public static <V> Opt<V> Opt(V nullableValue) {
        return nullableValue != null ? Monads.Some(nullableValue) : Monads.None();
    }

    public static <V> Opt<V> Some(V value) {
        return Some.ofNonNullableOrThrow(value);
    }

    public static <V> Opt<V> None() {
        return None.onlyInstance();
    }

    public static <L, R> Either<L, R> Left(L leftValue) {
        return Left.ofNonNullableOrThrow(leftValue);
    }

    public static <L, R> Either<L, R> Right(R rightValue) {
        return Right.ofNonNullableOrThrow(rightValue);
    }

    /**
     * Runs the supplier once, inside the try. Any Exception, checked or unchecked, becomes a
     * Failure. Throwables that are not Exceptions, such as Errors, propagate to the caller.
     */
    public static <V> Try<V> Try(FailableSupplier<? extends  V> failable) {
        Objects.requireNonNull(failable);
        try {
            return Monads.Success(failable.get());
        } catch (Exception e) {
            return Monads.Failure(e);
        }
    }

    public static <V> Try<V> Success(V successValue) {
        return Success.ofNonNullableOrThrow(successValue);
    }

    public static <V> Try<V> Failure(Exception e) {
        return Failure.ofNonNullableOrThrow(e);
    }
}
