/*
 * Non-empty Opt holding one value; ofNonNullableOrThrow is its only non-private factory and
 * rejects null, and Lombok derives equality from the value.
 */
package dev.garrania.fp4j;

import dev.garrania.fp4j.util.StringUtil;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

@EqualsAndHashCode
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
final class Some<V> implements Opt<V> {
    private final V value;

    static <V> Some<V> ofNonNullableOrThrow(V value) {
        return new Some<>(Objects.requireNonNull(value));
    }

    @Override
    public boolean isSome() {
        return true;
    }

    @Override
    public boolean isNone() {
        return false;
    }

    @Override
    public V get() {
        return this.value;
    }

    @Override
    public String toString() {
        // Strings print quoted and escaped, so a value a"b shows as Some("a\"b"); other values use
        // their own toString.
        return "Some(" + (this.value instanceof String s ? "\"" + StringUtil.escape(s) + "\"" : this.value.toString())
                + ")";
    }
}
