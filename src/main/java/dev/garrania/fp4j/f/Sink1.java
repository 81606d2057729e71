package dev.garrania.fp4j.f;

import dev.garrania.fp4j.apf.Unit;

/**
 * (corresponding f1)
 * @param <P1> arg-1
 */
@FunctionalInterface
public interface Sink1<P1> {

  /**
   * @param p1 the parameter
   * @return unit
   */
  Unit flush(P1 p1);

  /**
   * @param after the following
   * @return a linked-sink
   */
  default Sink1<P1> andThen(final Sink1<? super P1> after) {
    // Order is this sink, then after, both with the same p1. as keeps only the second Unit.
    return (final P1 p1) -> this.flush(p1).as(after.flush(p1));
  }

  /**
   * @param p1 the argument (precedent)
   * @return a sink
   */
  default Sink0 sink(final P1 p1) {
    // Delays the flush. p1 is captured by reference and used on every flush of the result.
    return () -> this.flush(p1);
  }
}
