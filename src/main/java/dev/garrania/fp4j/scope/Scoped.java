/*
 * Declares the acquire/release contract that Scope drives, sealed to the two implementations
 * shown, with zip combining two into one.
 */
package dev.garrania.fp4j.scope;

import dev.garrania.fp4j.Try;
import dev.garrania.fp4j.apf.Pair;
import dev.garrania.fp4j.apf.Unit;

public abstract sealed class Scoped<R> permits AcquireRelease, Zip {
  abstract Try<R> acquireTry();

  abstract Try<Unit> releaseTry(final R resource);

  public final <R_> Scoped<Pair<R, R_>> zip(final Scoped<? extends R_> that) {
    return Zip.ofNonNullableOrThrow(this, that);
  }
}
