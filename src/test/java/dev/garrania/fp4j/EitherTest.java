/*
 * Checks Either as a right-biased value: combinators transform a Right and pass a Left through
 * untouched. Suppliers that must not run are given as fail(...), which throws and so breaks the
 * test if called. Later tests cover conversions to Opt and Try, reading either side, nested
 * flattening, and iteration that sees only a Right. Each test builds its own values, so no state
 * is shared between them.
 */
package dev.garrania.fp4j;

import dev.garrania.fp4j.apf.Products;
import dev.garrania.fp4j.apf.Sink1;
import dev.garrania.fp4j.apf.Unit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import static dev.garrania.fp4j.Monads.Left;
import static dev.garrania.fp4j.Monads.Right;
import static org.junit.jupiter.api.Assertions.*;

class EitherTest {
    @Test
    void rightIsTransformedAndLeftPassesThrough() {
        Either<String, Integer> right = Right(2);
        Either<String, Integer> left = Left("e");
        assertEquals(Right(3), right.map(v -> v + 1));
        assertEquals(left, left.map(v -> v + 1));
        assertEquals(Right("2"), right.flatMap(v -> Right(v.toString())));
        assertEquals(Left("x"), right.flatMap(v -> Left("x")));
        // fail throws AssertionFailedError, so the lambda proves flatMap never calls transform on
        // a Left.
        assertEquals(left, left.flatMap(v -> fail("transform must not run")));
        assertEquals(Right("r"), right.but(() -> Right("r")));
        assertEquals(left, left.but(() -> fail("replace must not run")));
        assertEquals(right, right.or(() -> fail("alternative must not run")));
        assertEquals(Right(7), left.or(() -> Right(7)));
        // swap moves the value to the other side, so Right(2) becomes Left(2) and Left("e")
        // becomes Right("e").
        assertEquals(Left(2), right.swap());
        assertEquals(Right("e"), left.swap());
        assertEquals("Right(2)", right.toString());
        // String values print quoted, numbers bare.
        assertEquals("Left(\"e\")", left.toString());
    }

    @Test
    void ifThenElseRunsOnlyTheChosenSupplier() {
        assertEquals(Right(1), Either.ifThenElse(true, () -> 1, () -> fail("else must not run")));
        assertEquals(Left("no"), Either.ifThenElse(false, () -> fail("then must not run"), () -> "no"));
    }

    @Test
    void zipKeepsTheFirstLeft() {
        Either<String, Integer> right = Right(1);
        assertEquals(Right(Products.Pair(1, "a")), right.zip(Right("a")));
        assertEquals(Left("second"), right.zip(Left("second")));
        // When both are Left the receiver's Left wins, so the result is Left("first"), not
        // Left("second").
        assertEquals(Left("first"), Monads.<String, Integer>Left("first").zip(Left("second")));
    }

    @Test
    void filtersTurnRightsIntoLefts() {
        Either<String, Integer> right = Right(4);
        // assertSame requires a passing filter to return the very same instance, not a copy.
        assertSame(right, right.filterOr(v -> v > 3, () -> "small"));
        assertEquals(Left("small"), right.filterOr(v -> v > 5, () -> "small"));
        assertEquals(Left("big"), right.filterNotOr(v -> v > 3, () -> "big"));
        assertSame(right, right.filterNotOr(v -> v > 5, () -> "big"));
        Either<String, Integer> left = Left("e");
        // A Left is returned as is, without testing the predicate.
        assertSame(left, left.filterOr(v -> false, () -> "x"));
    }

    @Test
    void forAnyAndFoldAnyRunExactlyOneSide() {
        List<Object> seen = new ArrayList<>();
        Sink1<Integer, Unit> onRight = v -> { seen.add("right " + v); return Products.Unit(); };
        Sink1<String, Unit> onLeft = v -> { seen.add("left " + v); return Products.Unit(); };
        Monads.<String, Integer>Right(1).forAny(onRight, onLeft);
        Monads.<String, Integer>Left("a").forAny(onRight, onLeft);
        Consumer<Integer> acceptRight = v -> seen.add("accept right " + v);
        Consumer<String> acceptLeft = v -> seen.add("accept left " + v);
        assertEquals(Products.Unit(), Monads.<String, Integer>Left("b").forAny(acceptRight, acceptLeft));
        // Each forAny call runs only the sink for its own side, which the log order shows: "right
        // 1", then "left a", then "accept left b". The Consumer overload returns Unit.
        assertEquals(List.of("right 1", "left a", "accept left b"), seen);
        Either<String, Integer> left = Left("abc");
        // Only the left folder runs: seed 10 plus "abc".length() 3 gives Mono(13).
        assertEquals(Products.Mono(13), left.foldAny(Products.Mono(10),
                (acc, v) -> Products.Mono(acc.get() + v), (acc, v) -> Products.Mono(acc.get() + v.length())));
    }

    @Test
    void sidesConvertToOptAndTry() {
        Either<String, Integer> right = Right(2);
        Either<String, Integer> left = Left("e");
        assertEquals(Monads.Some(2), right.rightOpt());
        assertEquals(Monads.None(), right.leftOpt());
        assertEquals(Monads.Some("e"), left.leftOpt());
        assertEquals(Monads.Success(2), right.rightTry(Integer::parseInt));
        // rightTry keeps a Right's value and converts a Left through the function, so Left("5")
        // parses to Success(5) while Left("e") fails with NumberFormatException.
        assertEquals(Monads.Success(5), Monads.<String, Integer>Left("5").rightTry(Integer::parseInt));
        assertInstanceOf(NumberFormatException.class, left.rightTry(Integer::parseInt).failure());
        // leftTry is the mirror image: a Left's value is kept and a Right goes through the
        // function, whose IOException becomes the Failure.
        assertEquals(Monads.Success("e"), left.leftTry(v -> { throw new IOException(); }));
        assertInstanceOf(IOException.class, right.leftTry(v -> { throw new IOException(); }).failure());
        assertEquals(Monads.Success("2"), right.leftTryOr(v -> Monads.Success(v.toString())));
        IOException chosen = new IOException();
        assertEquals(Monads.Failure(chosen), left.rightTryOr(v -> Monads.Failure(chosen)));
        // rightTryOr returns a Right's value as Success without calling ifLeft.
        assertEquals(Monads.Success(2), right.rightTryOr(v -> fail("ifLeft must not run")));
    }

    @Test
    void valuesAreReadOrRefused() {
        Either<String, Integer> right = Right(2);
        Either<String, Integer> left = Left("e");
        assertEquals(2, right.get());
        assertEquals(9, left.getOr(() -> 9));
        // getAny returns whichever side is present, typed by the common supertype given as the
        // type argument.
        assertEquals(2, Either.<Object>getAny(right));
        assertEquals("e", Either.<Object>getAny(left));
        NotRightException notRight = assertThrows(NotRightException.class, left::get);
        assertEquals("not Right", notRight.getMessage());
        assertThrows(NotLeftException.class, right::left);
        assertThrows(NullPointerException.class, () -> Right(null));
    }

    @Test
    void flatUnwrapsNestedRightsToTheLeafClass() {
        // flat unwraps nested Rights until the value is an instance of the given class, so three
        // levels yield Right(5).
        assertEquals(Right(5), Right(Right(Right(5))).flat(Integer.class));
        // A Left met while unwrapping ends the process and becomes the result.
        assertEquals(Left("e"), Right(Right(Left("e"))).flat(Integer.class));
        // A leaf that is not an Integer fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> Right("a").flat(Integer.class));
    }

    @Test
    void iteratesOverTheRightOnly() {
        List<Integer> seen = new ArrayList<>();
        for (int v : Monads.<String, Integer>Right(1)) seen.add(v);
        // A Left iterates as empty, so only 1 from the Right is added.
        for (int v : Monads.<String, Integer>Left("e")) seen.add(v);
        Monads.<String, Integer>Right(2).forEach(v -> { seen.add(v); return Products.Unit(); });
        assertEquals(Products.Unit(), Monads.<String, Integer>Left("e").forEach(v -> { seen.add(v); return Products.Unit(); }));
        assertEquals(List.of(1, 2), seen);
        Either<String, Integer> left = Left("e");
        // fold over a Left never calls the folder and returns the seed Mono(0).
        assertEquals(Products.Mono(0), left.fold(Products.Mono(0), (acc, v) -> Products.Mono(acc.get() + v)));
        assertTrue(Monads.<String, Integer>Right(1).contains(1));
        assertFalse(left.contains(1));
        assertFalse(left.exists(v -> true));
        // forAll is vacuously true on a Left even with a predicate that always fails.
        assertTrue(left.forAll(v -> false));
        assertEquals(List.of(1), Monads.<String, Integer>Right(1).toJavaList());
        assertEquals(List.of(3), StreamSupport.stream(Monads.<String, Integer>Right(1).spliterator(), false).map(v -> v + 2).toList());
        assertEquals(0, StreamSupport.stream(left.spliterator(), false).count());
        List<Integer> advanced = new ArrayList<>();
        Spliterator<Integer> once = Monads.<String, Integer>Right(4).spliterator();
        assertTrue(once.tryAdvance(advanced::add));
        assertFalse(once.tryAdvance(advanced::add));
        assertEquals(List.of(4), advanced);
        // After its one element the spliterator refuses to advance and reports size 0.
        assertEquals(0, once.estimateSize());
    }
}
