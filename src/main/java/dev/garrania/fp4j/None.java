/*
 * Empty Opt: one instance, cast by onlyInstance to any value type, reports isNone, prints None and
 * throws NotSomeException from get.
 */
package dev.garrania.fp4j;

/**
 * One shared instance serves every value type, since None holds nothing.
 */
final class None<V> implements Opt<V> {
    private static final None<?> onlyInstance = new None<>();

    private None() { }

    @SuppressWarnings("unchecked")
    static <V> None<V> onlyInstance() {
        // The unchecked cast cannot fail in use, since no V is ever stored.
        return (None<V>) onlyInstance;
    }

    @Override
    public boolean isSome() {
        return false;
    }

    @Override
    public boolean isNone() {
        return true;
    }

    @Override
    public V get() {
        throw new NotSomeException();
    }

    @Override
    public String toString() {
        return "None";
    }
}
