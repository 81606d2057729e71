package dev.garrania.fp4j.f;

import dev.garrania.fp4j.apf.Unit;

/**
 * (corresponding f2)
 * @param <P1> the parameter-1 type
 * @param <P2> the parameter-2 type
 */
@FunctionalInterface
public interface FailableSink2<P1, P2> {
  /**
   * @param p1 argument1
   * @param p2 argument2
   * @return Unit
   * @throws Exception whatever is thrown
   */
  Unit flush(P1 p1, P2 p2) throws Exception;

  /**
   * @param after the following sink
   * @return a linked sink
   */
  default FailableSink2<P1, P2> andThen(
    final FailableSink2<? super P1, ? super P2> after
  ) {
    // This sink's flush is evaluated before after's, both with the same arguments. If the first
    // throws, after does not run.
    return (final P1 p1, final P2 p2) -> this.flush(p1, p2).as(
        after.flush(p1, p2)
      );
  }

  /**
   * @param p1 argument1 (precedent)
   * @return a sink
   */
  default FailableSink1<P2> sink(final P1 p1) {
    // Fixes p1. The returned sink takes p2 and only then calls flush.
    return p2 -> this.flush(p1, p2);
  }

  /**
   * @param p1 argument1 (precedent)
   * @param p2 argument2
   * @return a sink
   */
  default FailableSink0 sink(final P1 p1, final P2 p2) {
    // Binds both arguments. flush runs each time the returned sink is flushed, not at this call.
    return () -> this.flush(p1, p2);
  }
}
