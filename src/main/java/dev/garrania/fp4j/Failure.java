/*
 * A Try holding an exception instead of a value: isFailure is true, failure() returns the
 * exception, and success() throws NotSuccessException with that exception as its cause. Instances
 * come only from ofNonNullableOrThrow, which rejects null, and Lombok derives equality from the
 * held exception.
 */
package dev.garrania.fp4j;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

@EqualsAndHashCode
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
final class Failure<V> implements Try<V> {
    private final Exception e;

    static <V> Failure<V> ofNonNullableOrThrow(Exception e) {
        return new Failure<>(Objects.requireNonNull(e));
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public boolean isFailure() {
        return true;
    }

    @Override
    public V success() {
        throw new NotSuccessException(this.e);
    }

    @Override
    public Exception failure() {
        return this.e;
    }

    @Override
    public String toString() {
        return "Failure(<" + this.e + ">)";
    }
}
