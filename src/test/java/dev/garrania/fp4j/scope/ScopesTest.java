/*
 * Builds resources whose acquire and release steps write to a shared log and can be made to fail.
 * Each test then checks the Try that useBlocking returns and the exact order of the log entries.
 * The cases cover single resources, zipped pairs and AutoCloseable scopes, with failures in
 * acquire, use or release.
 */
package dev.garrania.fp4j.scope;

import dev.garrania.fp4j.Monads;
import dev.garrania.fp4j.Try;
import dev.garrania.fp4j.apf.Pair;
import dev.garrania.fp4j.apf.Products;
import dev.garrania.fp4j.apf.Unit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ScopesTest {
    /**
     * JUnit creates a new test instance for each test method, so every test starts with an empty
     * log.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * These are fields so that tests can check identity with assertSame and inspect what gets
     * suppressed onto usageEx.
     */
    private final IOException usageEx = new IOException("usage");
    private final IOException releaseEx = new IOException("release");

    /**
     * The resource's value is its own name. A failing acquire throws a new exception with the
     * message "acquire <name>". A failing release throws the shared releaseEx, but only after
     * logging.
     */
    private Scoped<String> resource(String name, boolean acquireFails, boolean releaseFails) {
        return Scopes.Scoped(() -> {
            log.add("acquire " + name);
            if (acquireFails) throw new IOException("acquire " + name);
            return name;
        }, r -> {
            log.add("release " + r);
            if (releaseFails) throw releaseEx;
            return Products.Unit();
        });
    }

    @Test
    void acquiresUsesAndReleasesOnce() {
        Try<Integer> used = Scopes.Scope(resource("a", false, false)).useBlocking(r -> {
            log.add("use " + r);
            return r.length();
        });
        assertEquals(Monads.Success(1), used);
        assertEquals(List.of("acquire a", "use a", "release a"), log);
    }

    @Test
    void aFailingUsageIsStillReleasedAndComesFirst() {
        Try<Integer> used = Scopes.Scope(resource("a", false, false)).useBlocking(r -> { throw usageEx; });
        assertEquals(Monads.Failure(usageEx), used);
        assertEquals(List.of("acquire a", "release a"), log);
        // Here both usage and release fail. The usage failure is returned, and the release failure
        // is attached to it as a suppressed exception.
        Try<Integer> both = Scopes.Scope(resource("b", false, true)).useBlocking(r -> { throw usageEx; });
        assertSame(usageEx, both.failure());
        assertArrayEquals(new Throwable[] {releaseEx}, usageEx.getSuppressed());
        assertEquals(List.of("acquire a", "release a", "acquire b", "release b"), log);
    }

    @Test
    void aFailingReleaseGivesItsFailure() {
        assertEquals(Monads.Failure(releaseEx), Scopes.Scope(resource("a", false, true)).useBlocking(String::length));
    }

    @Test
    void aFailingAcquireMeansNoUseAndNoRelease() {
        Try<Integer> used = Scopes.Scope(resource("a", true, false)).useBlocking(r -> fail("usage must not run"));
        // The message shows which acquire threw, because this exception is created per resource
        // rather than shared.
        assertEquals("acquire a", used.failure().getMessage());
        assertEquals(List.of("acquire a"), log);
    }

    @Test
    void zippedScopesAcquireAndReleaseInOrder() {
        Scoped<Pair<String, String>> zipped = resource("a", false, false).zip(resource("b", false, false));
        // The pair's from field holds the first resource and to holds the second, so "a" + "b"
        // gives "ab".
        Try<String> used = Scopes.Scope(zipped).useBlocking(p -> p.from + p.to);
        assertEquals(Monads.Success("ab"), used);
        // Releases run in acquisition order, a then b, not in reverse.
        assertEquals(List.of("acquire a", "acquire b", "release a", "release b"), log);
    }

    @Test
    void aFailingSecondAcquireReleasesTheFirst() {
        Scoped<Pair<String, String>> zipped = resource("a", false, false).zip(resource("b", true, false));
        Try<String> used = Scopes.Scope(zipped).useBlocking(p -> fail("usage must not run"));
        assertEquals("acquire b", used.failure().getMessage());
        // b never finished acquiring, so only a is released.
        assertEquals(List.of("acquire a", "acquire b", "release a"), log);
    }

    @Test
    void aFailingFirstReleaseStillReleasesTheSecond() {
        Scoped<Pair<String, String>> zipped = resource("a", false, true).zip(resource("b", false, false));
        // Usage succeeds, but a's release failure becomes the result, and b's release still runs.
        assertEquals(Monads.Failure(releaseEx), Scopes.Scope(zipped).useBlocking(p -> p.from));
        assertEquals(List.of("acquire a", "acquire b", "release a", "release b"), log);
    }

    @Test
    void autoCloseableScopesClose() {
        AutoCloseable closeable = () -> log.add("closed");
        Try<String> used = Scopes.Scope(Scopes.ScopedAutoCloseable(() -> closeable)).useBlocking(c -> "used");
        assertEquals(Monads.Success("used"), used);
        assertEquals(List.of("closed"), log);
        // This close always throws. The cast gives the inner lambda its AutoCloseable target type.
        Try<Unit> failing = Scopes.Scope(Scopes.ScopedAutoCloseable(() -> (AutoCloseable) () -> { throw releaseEx; }))
                .useBlocking(c -> Products.Unit());
        assertEquals(Monads.Failure(releaseEx), failing);
    }
}
