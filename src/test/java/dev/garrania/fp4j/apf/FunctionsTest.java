/*
 * Checks the apf function and sink types. Functions bind leading arguments one at a time or all at
 * once and then run with p or launch. Sinks chain with andThen, receiver first, or butFirst,
 * argument first, and the shared log records the order. Failable X variants stop the chain at the
 * first exception. Products feed their values to functions as arguments, and arity counts values
 * or remaining parameters.
 */
package dev.garrania.fp4j.apf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static dev.garrania.fp4j.apf.Products.Mono;
import static dev.garrania.fp4j.apf.Products.Pair;
import static dev.garrania.fp4j.apf.Products.Tup;
import static org.junit.jupiter.api.Assertions.*;

class FunctionsTest {
    private final F2<Integer, Integer, Mono<Integer>> add = (a, b) -> Mono(a + b);
    /**
     * Shared by logging and the sink tests; JUnit makes a new instance per test, so each test
     * starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();

    private Sink1<String, Unit> logging(String name) {
        return v -> { log.add(name + v); return Products.Unit(); };
    }

    @Test
    void functionsApplyPartially() throws Exception {
        // f(1) fixes the first argument, leaving a one-parameter function: 1 + 2 = 3.
        F1<Integer, Mono<Integer>> addOne = add.f(1);
        assertEquals(Mono(3), addOne.p(2));
        assertEquals(Mono(5), add.f(2, 3).p());
        assertEquals(Mono(4), addOne.f(3).p());
        XF2<Integer, Integer, Mono<Integer>> divide = (a, b) -> Mono(a / b);
        assertEquals(Mono(3), divide.f(6).p(2));
        assertEquals(Mono(2), divide.f(6, 3).p());
        XF1<Integer, Mono<Integer>> half = divide.f(8);
        assertEquals(Mono(4), half.f(2).p());
        // divide.f(1, 0) builds a function without dividing; the ArithmeticException comes only
        // when p runs.
        assertThrows(ArithmeticException.class, divide.f(1, 0)::p);
        List<Integer> launched = new ArrayList<>();
        Inf2<Integer, Integer> record = (a, b) -> { launched.add(a - b); return null; };
        record.inf(5).launch(1);
        record.inf(9, 2).launch();
        record.inf(7).inf(7).launch();
        // Each launch records a - b: 5 - 1 = 4, 9 - 2 = 7, 7 - 7 = 0.
        assertEquals(List.of(4, 7, 0), launched);
    }

    @Test
    void sinksComposeInOrder() {
        Sink1<String, Unit> a = logging("a");
        a.andThen(logging("b")).flush("1");
        a.butFirst(logging("b")).flush("2");
        a.sink("3").andThen(logging("c").sink("4")).flush();
        a.sink("5").butFirst(logging("c").sink("6")).flush();
        Sink2<String, String, Unit> both = (x, y) -> { log.add(x + y); return Products.Unit(); };
        both.andThen((x, y) -> { log.add(y + x); return Products.Unit(); }).flush("7", "8");
        both.butFirst((x, y) -> { log.add(y + x); return Products.Unit(); }).sink("9").flush("0");
        // andThen runs the receiver first and butFirst the argument first; in the last case x is
        // "9" and y is "0", so butFirst logs "09" before both logs "90".
        assertEquals(List.of("a1", "b1", "b2", "a2", "a3", "c4", "c6", "a5", "78", "87", "09", "90"), log);
    }

    @Test
    void anExceptionStopsAnXChain() {
        XSink1<String, Unit> a = v -> { log.add("a" + v); return Products.Unit(); };
        XSink1<String, Unit> failing = v -> { throw new IOException(v); };
        assertThrows(IOException.class, () -> failing.andThen(a).flush("1"));
        assertThrows(IOException.class, () -> a.butFirst(failing).flush("2"));
        assertThrows(IOException.class, () -> a.andThen(failing).sink("3").flush());
        XSink2<String, String, Unit> failing2 = (x, y) -> { throw new IOException(x + y); };
        XSink2<String, String, Unit> b = (x, y) -> { log.add("b" + x + y); return Products.Unit(); };
        assertThrows(IOException.class, () -> b.andThen(failing2).sink("4", "5").flush());
        XSink0<Unit> failing0 = () -> { throw new IOException(); };
        assertThrows(IOException.class, () -> failing0.andThen(a.sink("6")).flush());
        // Only sinks that ran before a throw log: a3 before failing and b45 before failing2; when
        // the failing sink runs first nothing else runs.
        assertEquals(List.of("a3", "b45"), log);
    }

    @Test
    void helpersRejectNullAndReturnTheSameFunction() {
        assertSame(add, Functions.f(add));
        Sink1<String, Unit> sink = logging("s");
        assertSame(sink, Functions.sink(sink));
        assertThrows(NullPointerException.class, () -> Functions.f((F1<Integer, Mono<Integer>>) null));
        assertThrows(NullPointerException.class, () -> Functions.xSink((XSink2<Integer, Integer, Unit>) null));
        assertThrows(NullPointerException.class, () -> Functions.inf((Inf0) null));
        // Unit holds no values, so f applied with it returns the function itself but still rejects
        // null.
        assertThrows(NullPointerException.class, () -> Products.Unit().f((F2<Integer, Integer, Mono<Integer>>) null));
        assertSame(add, Products.Unit().f(add));
    }

    @Test
    void productsFixTheirValuesAsArguments() throws Exception {
        // The Mono's 4 becomes add's first argument, and p(2) supplies the second: 6.
        assertEquals(Mono(6), Mono(4).f(add).p(2));
        assertEquals(Mono(5), Mono(4).f((Integer v) -> Mono(v + 1)).p());
        assertEquals(Mono(7), Pair(3, 4).f(add).p());
        // Tup(2, 6) supplies both arguments, so p() needs none: 8.
        assertEquals(Mono(8), Tup(2, 6).xf((Integer a, Integer b) -> Mono(a + b)).p());
        Mono("x").sink(logging("m")).flush();
        Pair("y", "z").sink((String x, String y) -> { log.add(x + y); return Products.Unit(); }).flush();
        assertEquals(List.of("mx", "yz"), log);
    }

    @Test
    void arityCountsValuesAndParameters() {
        assertEquals(0, Products.Unit().arity());
        assertEquals(1, Mono(1).arity());
        assertEquals(2, Pair(1, 2).arity());
        assertEquals(2, Tup(1, 2).arity());
        assertEquals(0, add.f(1, 2).arity());
        assertEquals(1, add.f(1).arity());
        assertEquals(2, add.arity());
        assertEquals(1, logging("x").arity());
        // arity counts a product's values or a function's remaining parameters, so add.f(1, 2) has
        // 0 and add has 2.
        assertEquals(0, ((Inf0) () -> null).arity());
    }
}
