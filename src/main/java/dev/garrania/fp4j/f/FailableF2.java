package dev.garrania.fp4j.f;

/**
 * Haskell allows us to curry. We curry.
 * @param <P1> arg1-type
 * @param <P2> arg2-type
 * @param <R> result-type
 */
@FunctionalInterface
public interface FailableF2<P1, P2, R> {

  /**
   * @param p1 arg1
   * @param p2 arg2
   * @return result
   * @throws Exception whatever is thrown
   */
  public R p(P1 p1, P2 p2) throws Exception;

  /**
   * @param p1 the arg1 (partial)
   * @return a rem invocation
   */
  default FailableF1<P2, R> f(final P1 p1) {
    // Partial application. p1 is captured now, and p runs only once p2 is supplied.
    return p2 -> p(p1, p2);
  }

  /**
   * @param p1 arg1
   * @param p2 arg2
   * @return an invocation
   */
  default FailableF0<R> f(final P1 p1, final P2 p2) {
    // Both arguments are captured. Any Exception from p surfaces when the result's p is called,
    // not here.
    return () -> p(p1, p2);
  }
}
