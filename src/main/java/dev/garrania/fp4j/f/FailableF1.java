package dev.garrania.fp4j.f;

/**
 * @param <P1> the first-parameter
 * @param <R> the result-type
 */
@FunctionalInterface
public interface FailableF1<P1, R> {
  /**
   * @param p1 the first-parameter
   * @return the result
   * @throws Exception whatever is thrown
   */
  R p(P1 p1) throws Exception;

  /**
   * @param p1 the partial (first) parameter
   * @return a function-enclosure for application of the first-parameter
   */
  default FailableF0<R> f(final P1 p1) {
    // The call is deferred. p runs, and may throw, only when the returned FailableF0 is invoked.
    return () -> p(p1);
  }
}
