/*
 * The right side of Either: it holds a non-null value, reports isRight, returns that value from
 * right() and throws NotLeftException from left(). It is the branch that Either's map, flatMap,
 * filters and iteration act on. Lombok derives equality from the held value and keeps the
 * constructor private behind the null-rejecting factory.
 */
package dev.garrania.fp4j;

import dev.garrania.fp4j.util.StringUtil;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

@EqualsAndHashCode
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
final class Right<L, R> implements Either<L, R> {
    private final R rightValue;

    static <L, R> Right<L, R> ofNonNullableOrThrow(R rightValue) {
        return new Right<>(Objects.requireNonNull(rightValue));
    }

    @Override
    public boolean isLeft() {
        return false;
    }

    @Override
    public boolean isRight() {
        return true;
    }

    @Override
    public L left() {
        throw new NotLeftException();
    }

    @Override
    public R right() {
        return this.rightValue;
    }

    @Override
    public String toString() {
        // String values are quoted and escaped so that Right("1") and Right(1) print differently.
        return "Right(" + (this.rightValue instanceof String s ? "\"" + StringUtil.escape(s) + "\"" : this.rightValue.toString())
                + ")";
    }
}
