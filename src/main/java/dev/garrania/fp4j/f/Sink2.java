package dev.garrania.fp4j.f;

import dev.garrania.fp4j.apf.Unit;

/**
 * (corresponding f2)
 * @param <P1> param 1
 * @param <P2> param 2
 */
@FunctionalInterface
public interface Sink2<P1, P2> {

  /**
   * @param p1 arg1
   * @param p2 arg2
   * @return sunk
   */
  Unit flush(P1 p1, P2 p2);

  /**
   * @param after the following sink
   * @return a linked-sink
   */
  default Sink2<P1, P2> andThen(final Sink2<? super P1, ? super P2> after) {
    // this flushes before after because the receiver is evaluated before the argument of as. A
    // throw in this sink skips after.
    return (final P1 p1, final P2 p2) -> this.flush(p1, p2).as(
        after.flush(p1, p2)
      );
  }

  /**
   * @param p1 arg1 (precedent)
   * @return a sink
   */
  default Sink1<P2> sink(final P1 p1) {
    // Curries the first argument. flush runs once p2 is supplied.
    return p2 -> this.flush(p1, p2);
  }

  /**
   * @param p1 arg1 (precedent)
   * @param p2 arg2
   * @return a sink
   */
  default Sink0 sink(final P1 p1, final P2 p2) {
    // Binds both arguments. The returned Sink0 repeats the flush each time it is called.
    return () -> this.flush(p1, p2);
  }
}
