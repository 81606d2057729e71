/*
 * Public entry points that build Scoped values from acquire and release functions and wrap them in
 * a runnable Scope.
 */
package dev.garrania.fp4j.scope;

import dev.garrania.fp4j.apf.Products;
import dev.garrania.fp4j.apf.Unit;
import dev.garrania.fp4j.apf.XSink1;
import dev.garrania.fp4j.util.function.FailableSupplier;

public final class Scopes {
  private Scopes() {}

  public static <R> Scope<R> Scope(Scoped<? extends R> scoped) {
    return Scope.ofNonNullableOrThrow(scoped);
  }

  public static <R> Scoped<R> Scoped(FailableSupplier<? extends R> acquire, XSink1<? super R, Unit> release) {
    return AcquireRelease.ofNonNullableOrThrow(acquire, release);
  }

  public static <R extends AutoCloseable> Scoped<R> ScopedAutoCloseable(final FailableSupplier<? extends R> acquire) {
    // One shared sink closes the resource, so an exception thrown by close becomes the release
    // failure.
    return Scoped(acquire, releaseAutoCloseable);
  }

  private static final XSink1<? super AutoCloseable, Unit> releaseAutoCloseable = resource -> {
    resource.close();
    return Products.Unit();
  };
}
