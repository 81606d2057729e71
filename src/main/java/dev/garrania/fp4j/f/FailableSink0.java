package dev.garrania.fp4j.f;

import dev.garrania.fp4j.apf.Unit;

/**
 * (corresponding f0)
 */
@FunctionalInterface
public interface FailableSink0 {

  /**
   * @return unit
   * @throws Exception whatever is thrown
   */
  Unit flush() throws Exception;

  /**
   * @param after the following sink
   * @return a linked sink
   */
  default FailableSink0 andThen(final FailableSink0 after) {
    // Java evaluates the receiver before the argument, so this flush runs first. If it throws,
    // after is skipped.
    return () -> this.flush().as(after.flush());
  }
}
