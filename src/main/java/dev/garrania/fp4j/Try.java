package dev.garrania.fp4j;

import dev.garrania.fp4j.apf.F0;
import dev.garrania.fp4j.apf.MonoCustom;
import dev.garrania.fp4j.apf.Prod0;
import dev.garrania.fp4j.apf.XF1;
import dev.garrania.fp4j.apf.XSink0;
import dev.garrania.fp4j.util.function.FailableFunction;

import java.util.Objects;

/**
 * ADT
 *
 * The outcome of code that may throw: a value in Success, or the thrown exception in Failure.
 */
public sealed interface Try<V> extends MonoCustom<V>
        permits Success, Failure {
    /**
     * Flushes the sink now: a Success of its product, or a Failure of what it threw.
     */
    static <P0 extends Prod0> Try<P0> ofSink(XSink0<? extends P0> sink) {
        Objects.requireNonNull(sink);
        return Monads.Try(sink::flush);
    }

    boolean isSuccess();

    boolean isFailure();

    V success();

    Exception failure();

    /**
     * Throws NotSuccessException, carrying the exception as cause, on a Failure.
     */
    @Override
    default V get() {
        return this.success();
    }

    /**
     * A Failure passes through; an exception thrown by transform becomes a Failure.
     */
    default <V_> Try<V_> map(FailableFunction<? super V, ? extends V_> transform) {
        Objects.requireNonNull(transform);
        // A Failure is rebuilt rather than cast, so the result carries the new type parameter V_.
        return this.isSuccess() ? Monads.Try(() -> transform.apply(this.success())) : Monads.Failure(this.failure());
    }

    /**
     * Same as map, but transform supplies the whole Try, so it can choose Failure itself.
     */
    default <V_> Try<V_> flatMap(XF1<? super V, ? extends Try<? extends V_>> transform) {
        Objects.requireNonNull(transform);
        if (this.isFailure()) return Monads.Failure(this.failure());
        try {
            // The cast only widens Try<? extends V_> to Try<V_>; the interface offers only reads
            // of the value, so nothing of the wrong type can be put in.
            return (Try<V_>) transform.p(this.success());
        } catch (Exception e) {
            return Monads.Failure(e);
        }
    }

    /**
     * A Success passes through; a Failure's exception is handed to fix, whose Try is the result,
     * and an exception thrown by fix becomes a Failure.
     */
    default Try<V> fix(XF1<? super Exception, ? extends Try<? extends V>> fix) {
        Objects.requireNonNull(fix);
        // The same instance is returned, and fix is not called.
        if (this.isSuccess()) return this;
        try {
            return (Try<V>) fix.p(this.failure());
        } catch (Exception e) {
            return Monads.Failure(e);
        }
    }

    /**
     * Replaces a Success with the Try built by replace, ignoring its value; a Failure passes
     * through and replace is never called.
     */
    default <V_> Try<V_> but(F0<? extends Try<? extends V_>> replace) {
        Objects.requireNonNull(replace);
        // replace is not wrapped in a try, so an exception it throws propagates instead of
        // becoming a Failure, unlike in map.
        return this.isSuccess() ? (Try) replace.p() : Monads.Failure(this.failure());
    }
}
