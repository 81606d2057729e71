/*
 * Adapts a pair of plain acquire and release functions to the Scoped contract, running the
 * supplier to get a resource and the sink to dispose of it, each outcome wrapped in a Try.
 */
package dev.garrania.fp4j.scope;

import dev.garrania.fp4j.Monads;
import dev.garrania.fp4j.Try;
import dev.garrania.fp4j.apf.Unit;
import dev.garrania.fp4j.apf.XSink1;
import dev.garrania.fp4j.util.function.FailableSupplier;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor(access = AccessLevel.PRIVATE)
final class AcquireRelease<R> extends Scoped<R> {
  private final FailableSupplier<? extends R> acquire;
  private final XSink1<? super R, Unit> release;

  static <R> AcquireRelease<R> ofNonNullableOrThrow(
      final FailableSupplier<? extends R> acquire, final XSink1<? super R, Unit> release) {
    // Both functions are null-checked here, so acquireTry and releaseTry never work on a null
    // field.
    return new AcquireRelease<>(Objects.requireNonNull(acquire), Objects.requireNonNull(release));
  }

  @Override
  Try<R> acquireTry() {
    return Monads.Try(acquire);
  }

  @Override
  Try<Unit> releaseTry(final R resource) {
    return Try.ofSink(release.sink(resource));
  }
}
