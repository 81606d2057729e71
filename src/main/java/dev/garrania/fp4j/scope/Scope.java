/*
 * Runs a caller's function against a resource taken from a Scoped and hands back any resource it
 * acquired, returning the outcome as a Try; acquire, use and release happen in that order on the
 * calling thread.
 */
package dev.garrania.fp4j.scope;

import dev.garrania.fp4j.Monads;
import dev.garrania.fp4j.Try;
import dev.garrania.fp4j.util.function.FailableFunction;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class Scope<R> {
  private final Scoped<R> scoped;

  @SuppressWarnings("unchecked")
  static <R> Scope<R> ofNonNullableOrThrow(final Scoped<? extends R> scoped) {
    // The cast is sound here because releaseTry is only ever passed the resource this same Scoped
    // acquired.
    return new Scope<>((Scoped<R>) Objects.requireNonNull(scoped));
  }

  public <V> Try<V> useBlocking(final FailableFunction<? super R, ? extends V> usage) {
    Objects.requireNonNull(usage);
    // A failed acquisition is returned as is, and neither usage nor release runs. If usage fails,
    // release still runs and its failure is suppressed into the usage exception, which stays the
    // result. On success the value comes back only after release, so a failing release becomes the
    // result.
    return scoped.acquireTry()
        .flatMap(
            resourceAcquired ->
                Monads.Try(() -> usage.apply(resourceAcquired))
                    // release the resource even when the usage fails,
                    // keeping a release failure as suppressed
                    .fix(
                        ex ->
                            this.scoped
                                .releaseTry(resourceAcquired)
                                .fix(
                                    releaseEx -> {
                                      ex.addSuppressed(releaseEx);
                                      return Monads.Failure(ex);
                                    })
                                .but(() -> Monads.Failure(ex)))
                    .flatMap(
                        v -> this.scoped.releaseTry(resourceAcquired).but(() -> Monads.Success(v))));
  }
}
