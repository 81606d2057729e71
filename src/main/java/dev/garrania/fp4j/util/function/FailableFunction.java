/*
 * Functional interface mapping a T to an R whose apply may throw any checked Exception.
 */
package dev.garrania.fp4j.util.function;

@FunctionalInterface
public interface FailableFunction<T, R> {
    R apply(T value) throws Exception;
}
