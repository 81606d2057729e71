/*
 * The left side of Either: it holds a non-null value, reports isLeft, returns that value from
 * left() and throws NotRightException from right(). Either's defaults check isRight before calling
 * right(). Lombok derives equality from the held value and keeps the constructor private behind
 * the null-rejecting factory.
 */
package dev.garrania.fp4j;

import dev.garrania.fp4j.util.StringUtil;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

@EqualsAndHashCode
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
final class Left<L, R> implements Either<L, R> {
    private final L leftValue;

    static <L, R> Left<L, R> ofNonNullableOrThrow(L leftValue) {
        return new Left<>(Objects.requireNonNull(leftValue));
    }

    @Override
    public boolean isLeft() {
        return true;
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public L left() {
        return this.leftValue;
    }

    @Override
    public R right() {
        throw new NotRightException();
    }

    @Override
    public String toString() {
        // String values are quoted and escaped so that Left("1") and Left(1) print differently.
        return "Left(" + (this.leftValue instanceof String s ? "\"" + StringUtil.escape(s) + "\"" : this.leftValue.toString())
                + ")";
    }
}
