package dev.garrania.fp4j.f;

import dev.garrania.fp4j.apf.Unit;

/**
 * (corresponding f1)
 * @param <P1> arguments going-in
 */
@FunctionalInterface
public interface FailableSink1<P1> {

  /**
   * @param p1 the input
   * @return unit
   * @throws Exception whatever is thrown
   */
  Unit flush(P1 p1) throws Exception;

  /**
   * @param after the following sink
   * @return a linked sink
   */
  default FailableSink1<P1> andThen(final FailableSink1<? super P1> after) {
    // This sink runs first with p1, then after runs with the same p1. If the first throws, after
    // does not run.
    return (final P1 p1) -> this.flush(p1).as(after.flush(p1));
  }

  /**
   * @param p1 the parameter (precedent)
   * @return a sink
   */
  default FailableSink0 sink(final P1 p1) {
    // Binds p1 now and delays the flush until the returned sink is flushed.
    return () -> this.flush(p1);
  }
}
