package dev.garrania.fp4j.f;

/**
 * Once again, if we can f0, then we should be able to fX(ception).
 * @param <R> result-type
 */
@FunctionalInterface
public interface FailableF0<R> {

  /**
   * @return the result-product
   * @throws Exception whatever is thrown
   */
  R p() throws Exception;

}
