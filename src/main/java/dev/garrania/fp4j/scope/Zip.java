/*
 * Combines two Scoped values into one that yields both resources as a Pair, so Scope can manage
 * them together. Acquisition takes self then that, and release also goes self then that; each step
 * releases what is already held even when a later step fails.
 */
package dev.garrania.fp4j.scope;

import dev.garrania.fp4j.Monads;
import dev.garrania.fp4j.Try;
import dev.garrania.fp4j.apf.Pair;
import dev.garrania.fp4j.apf.Products;
import dev.garrania.fp4j.apf.Unit;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor(access = AccessLevel.PRIVATE)
final class Zip<R, R_> extends Scoped<Pair<R, R_>> {

  private final Scoped<R> self;

  private final Scoped<R_> that;

  @SuppressWarnings("unchecked")
  static <R, R_> Zip<R, R_> ofNonNullableOrThrow(final Scoped<? extends R> self, final Scoped<? extends R_> that) {
    return new Zip<>((Scoped<R>) Objects.requireNonNull(self), (Scoped<R_>) Objects.requireNonNull(that));
  }

  @Override
  Try<Pair<R, R_>> acquireTry() {
    // If self cannot be acquired, that failure is returned and nothing is released. If that fails,
    // self is released and any release error is suppressed into that's acquisition failure, which
    // stays the result.
    return self.acquireTry()
        .flatMap(
            selfAcquired ->
                that.acquireTry()
                    // if the second acquisition fails, release the first one
                    .fix(
                        thatAcquireEx ->
                            self.releaseTry(selfAcquired)
                                .fix(
                                    releaseEx ->
                                        {
                                          thatAcquireEx.addSuppressed(releaseEx);
                                          return Monads.Failure(thatAcquireEx);
                                        })
                                .but(() -> Monads.Failure(thatAcquireEx)))

                    .map(thatAcquired -> Products.Pair(selfAcquired, thatAcquired)));
  }

  /**
   * If self's release fails, that is still released and its failure suppressed into self's. If
   * self's release succeeds, the result is that's release result, so self succeeding and that
   * failing gives that's failure.
   */
  @Override
  Try<Unit> releaseTry(final Pair<R, R_> resource) {
    // the second resource is released even when releasing the first one fails
    return self.releaseTry(resource.from)
        .fix(
            selfReleaseEx ->
                that.releaseTry(resource.to)
                    .fix(
                        thatEx -> {
                          selfReleaseEx.addSuppressed(thatEx);
                          return Monads.Failure(selfReleaseEx);
                        })
                    .but(() -> Monads.Failure(selfReleaseEx)))
        .but(() -> that.releaseTry(resource.to));
  }
}
