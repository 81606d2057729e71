package dev.garrania.fp4j.f;

import dev.garrania.fp4j.apf.Unit;

/**
 * (corresponding f0)
 */
@FunctionalInterface
public interface Sink0 {

  /**
   * @return unit
   */
  Unit flush();

  /**
   * @param after the following sink
   * @return a linked-sink
   */
  default Sink0 andThen(final Sink0 after) {
    // Receiver-first evaluation means this sink always flushes before after. A throw in this sink
    // skips after.
    return () -> this.flush().as(after.flush());
  }
}
