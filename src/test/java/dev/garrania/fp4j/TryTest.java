/*
 * Checks Try: code that returns becomes Success and code that throws becomes Failure holding that
 * exception. map and flatMap catch exceptions from their function, fix acts only on a Failure and
 * but only on a Success. Success and Failure reject null and throw when asked for the other side.
 */
package dev.garrania.fp4j;

import dev.garrania.fp4j.apf.Products;
import dev.garrania.fp4j.apf.Unit;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import static dev.garrania.fp4j.Monads.Failure;
import static dev.garrania.fp4j.Monads.Success;
import static org.junit.jupiter.api.Assertions.*;

class TryTest {
    /**
     * One exception object is reused so each expected Failure(boom) holds the very same exception
     * as the actual one.
     */
    private static final IOException boom = new IOException("boom");

    @Test
    void codeThatReturnsOrThrowsBecomesSuccessOrFailure() {
        Try<Integer> parsed = Monads.Try(() -> Integer.parseInt("12"));
        assertEquals(Success(12), parsed);
        assertEquals("Success(12)", parsed.toString());
        assertEquals(12, parsed.get());
        Try<Integer> thrown = Monads.Try(() -> { throw boom; });
        assertEquals(Failure(boom), thrown);
        assertTrue(thrown.isFailure());
        // A Failure prints the exception's own toString inside angle brackets.
        assertEquals("Failure(<java.io.IOException: boom>)", thrown.toString());
        assertEquals("Success(\"a\\nb\")", Success("a\nb").toString());
    }

    @Test
    void successAndFailureRefuseTheOtherSide() {
        NotSuccessException notSuccess = assertThrows(NotSuccessException.class, () -> Failure(boom).get());
        // The NotSuccessException carries the Failure's exception as its cause.
        assertSame(boom, notSuccess.getCause());
        assertThrows(NotFailureException.class, () -> Success(1).failure());
        assertThrows(NullPointerException.class, () -> Success(null));
        assertThrows(NullPointerException.class, () -> Failure(null));
    }

    @Test
    void mapAndFlatMapCatchWhatTheFunctionThrows() {
        assertEquals(Success(3), Success(2).map(v -> v + 1));
        assertEquals(Failure(boom), Success(2).map(v -> { throw boom; }));
        assertEquals(Failure(boom), Monads.<Integer>Failure(boom).map(v -> fail("transform must not run")));
        assertEquals(Success("2"), Success(2).flatMap(v -> Success(v.toString())));
        assertEquals(Failure(boom), Success(2).flatMap(v -> Failure(boom)));
        assertEquals(Failure(boom), Success(2).flatMap(v -> { throw boom; }));
        assertEquals(Failure(boom), Monads.<Integer>Failure(boom).flatMap(v -> fail("transform must not run")));
    }

    @Test
    void fixHandlesOnlyAFailure() {
        Try<Integer> one = Success(1);
        assertSame(one, one.fix(e -> fail("fix must not run")));
        // "boom".length() is 4, so the fix yields Success(4 - 4), that is Success(0).
        assertEquals(Success(0), Monads.<Integer>Failure(boom).fix(e -> Success(e.getMessage().length() - 4)));
        IllegalStateException other = new IllegalStateException();
        // An exception thrown by fix itself becomes the new Failure.
        assertEquals(Failure(other), Monads.<Integer>Failure(boom).fix(e -> { throw other; }));
    }

    @Test
    void butReplacesOnlyASuccess() {
        assertEquals(Success("x"), Success(1).but(() -> Success("x")));
        assertEquals(Failure(boom), Failure(boom).but(() -> fail("replace must not run")));
    }

    @Test
    void ofSinkFlushesAndKeepsWhatItThrows() {
        int[] flushed = {0};
        // The array counter shows ofSink flushes the sink exactly once, right away.
        Try<Unit> done = Try.ofSink(() -> { flushed[0]++; return Products.Unit(); });
        assertEquals(Success(Products.Unit()), done);
        assertEquals(1, flushed[0]);
        assertEquals(Failure(boom), Try.ofSink(() -> { throw boom; }));
    }
}
