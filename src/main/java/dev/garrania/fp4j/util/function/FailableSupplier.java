/*
 * Functional interface producing an R from no input whose get may throw any checked Exception.
 */
package dev.garrania.fp4j.util.function;

@FunctionalInterface
public interface FailableSupplier<R> {
    R get() throws Exception;
}
