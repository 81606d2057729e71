/*
 * Checks Opt on both cases: Some carries one non-null value that combinators transform, and None
 * is a single shared instance that passes through them. Suppliers that must not run are given as
 * fail(...), which throws if called. Later tests cover filtering, zip and unzip, nested
 * flattening, conversion to Mono, Either, Try and Optional, and iteration over zero or one value.
 */
package dev.garrania.fp4j;

import dev.garrania.fp4j.apf.Mono;
import dev.garrania.fp4j.apf.Pair;
import dev.garrania.fp4j.apf.Products;
import dev.garrania.fp4j.apf.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Spliterator;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import static dev.garrania.fp4j.Monads.None;
import static dev.garrania.fp4j.Monads.Some;
import static org.junit.jupiter.api.Assertions.*;

class OptTest {
    @Test
    void someIsBuiltTransformedAndRead() {
        Opt<Integer> three = Monads.Opt(3);
        assertEquals(Some(3), three);
        // map adds 5 to 3, printing as Some(8).
        assertEquals("Some(8)", three.map(v -> v + 5).toString());
        assertEquals(Some("3"), three.flatMap(v -> Some(v.toString())));
        assertEquals(Some("x"), three.but(() -> Some("x")));
        // or returns the receiver itself for a Some, never calling the alternative.
        assertSame(three, three.or(() -> Some(9)));
        assertEquals(3, three.get());
        assertEquals(3, three.getOr(() -> 9));
        // The embedded quote prints escaped inside the quoted string.
        assertEquals("Some(\"a\\\"b\")", Some("a\"b").toString());
    }

    @Test
    void noneIsBuiltFromAbsenceAndPassesThrough() {
        Opt<Integer> none = Monads.Opt(null);
        // Opt(null) must give the very instance None() returns, not an equal copy.
        assertSame(None(), none);
        assertEquals("None", none.toString());
        assertEquals(None(), Opt.fromJavaOptional(Optional.empty()));
        assertEquals(Some(1), Opt.fromJavaOptional(Optional.of(1)));
        // fromMono wraps a Mono's value, here Mono(2) into Some(2).
        assertEquals(Some(2), Opt.fromMono(Products.Mono(2)));
        assertEquals(None(), none.map(v -> v + 1));
        assertEquals(None(), none.flatMap(v -> Some(v)));
        assertEquals(None(), none.but(() -> fail("replace must not run")));
        assertEquals(Some(9), none.or(() -> Some(9)));
        assertEquals(9, none.getOr(() -> 9));
        assertThrows(NotSomeException.class, none::get);
        assertThrows(NullPointerException.class, () -> Some(null));
    }

    @Test
    void filterKeepsOrDropsByPredicate() {
        Opt<Integer> four = Some(4);
        // A passing filter returns the same instance; a failing one gives None.
        assertSame(four, four.filter(v -> v % 2 == 0));
        assertEquals(None(), four.filter(v -> v > 5));
        // filterNot inverts the predicate: 4 > 5 is false, so Some(4) is kept.
        assertSame(four, four.filterNot(v -> v > 5));
        assertEquals(None(), four.filterNot(v -> v % 2 == 0));
        // None stays None even when the predicate would keep the value.
        assertEquals(None(), Monads.<Integer>None().filterNot(v -> false));
    }

    @Test
    void zipNeedsBothAndUnzipSplits() {
        Opt<Pair<Integer, String>> zipped = Some(1).zip(Some("a"));
        assertEquals(Some(Products.Pair(1, "a")), zipped);
        assertEquals(None(), Some(1).zip(None()));
        assertEquals(None(), None().zip(Some(1)));
        assertEquals(Products.Pair(Some(1), Some("a")), Opt.unzip(zipped));
        // Unzipping None yields a Pair of two Nones.
        assertEquals(Products.Pair(None(), None()), Opt.unzip(None()));
    }

    @Test
    void flatUnwrapsNestedSomesToTheLeafClass() {
        assertEquals(Some(3), Some(Some(Some(3))).flat(Integer.class));
        assertEquals(Some(3), Some(3).flat(Integer.class));
        // A None found inside the nesting ends unwrapping and becomes the result.
        assertEquals(None(), Some(Some(None())).flat(Integer.class));
        assertEquals(None(), None().flat(Integer.class));
        // The leaf "a" is not an Integer, so flat throws ClassCastException.
        assertThrows(ClassCastException.class, () -> Some(Some("a")).flat(Integer.class));
    }

    @Test
    void convertsToOtherTypes() {
        Opt<Integer> one = Some(1);
        Opt<Integer> none = None();
        assertEquals(Products.Mono(1), one.toMono(() -> 2));
        assertEquals(Products.Mono(2), none.toMono(() -> 2));
        assertEquals(Monads.Right(1), one.toRight(() -> "no"));
        // toRight uses a Some as the Right and the supplier's value as the Left; toLeft is the
        // mirror, giving Left(1) or Right("no").
        assertEquals(Monads.Left("no"), none.toRight(() -> "no"));
        assertEquals(Monads.Right(5), none.toRightOr(() -> Monads.Right(5)));
        assertEquals(Monads.Left(1), one.toLeft(() -> "no"));
        assertEquals(Monads.Right("no"), none.toLeft(() -> "no"));
        assertEquals(Monads.Left(5), none.toLeftOr(() -> Monads.Left(5)));
        assertEquals(Monads.Success(1), one.toTry(IllegalStateException::new));
        Exception missing = new IllegalStateException();
        // toTry on None builds a Failure from the supplied exception, kept by identity.
        assertEquals(Monads.Failure(missing), none.toTry(() -> missing));
        assertEquals(Monads.Success(7), none.toTryOr(() -> Monads.Success(7)));
        assertEquals(Optional.of(1), one.toJavaOptional());
        assertEquals(Optional.empty(), none.toJavaOptional());
    }

    @Test
    void iteratesOverZeroOrOneValue() {
        List<Integer> seen = new ArrayList<>();
        // forEach on a Some runs the sink once and returns Unit.
        Unit unit = Some(2).forEach(v -> { seen.add(v); return Products.Unit(); });
        assertEquals(Products.Unit(), unit);
        Monads.<Integer>None().forEach(v -> { seen.add(v); return Products.Unit(); });
        for (int v : Some(3)) seen.add(v);
        for (int v : Monads.<Integer>None()) seen.add(v);
        assertEquals(List.of(2, 3), seen);
        // The folder runs once for Some(2): seed 10 plus 2 gives Mono(12); for None the seed is
        // returned unchanged.
        assertEquals(Products.Mono(12), Some(2).fold(Products.Mono(10), (acc, v) -> Products.Mono(acc.get() + v)));
        assertEquals(Products.Mono(10), Monads.<Integer>None().fold(Products.Mono(10), (acc, v) -> Products.Mono(acc.get() + v)));
        assertTrue(Some(2).contains(2));
        assertFalse(Monads.<Integer>None().contains(2));
        assertTrue(Some(2).exists(v -> v > 1));
        assertFalse(Some(2).forAll(v -> v > 2));
        // forAll on None is vacuously true.
        assertTrue(Monads.<Integer>None().forAll(v -> false));
        assertEquals(List.of(2), Some(2).toJavaList());
        assertEquals(List.of(6), StreamSupport.stream(Some(3).spliterator(), false).map(v -> v * 2).toList());
        assertEquals(0, StreamSupport.stream(None().spliterator(), false).count());
        List<Integer> advanced = new ArrayList<>();
        Spliterator<Integer> once = Some(4).spliterator();
        assertTrue(once.tryAdvance(advanced::add));
        assertFalse(once.tryAdvance(advanced::add));
        assertEquals(List.of(4), advanced);
        // One value is delivered, a second tryAdvance fails, and the remaining size is 0.
        assertEquals(0, once.estimateSize());
    }
}
