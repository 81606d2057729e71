/*
 * Checks the f package: plain and failable sinks chained with andThen, which runs the receiver
 * first, and argument binding through sink. Failable sinks stop at the first exception, and
 * failable functions bind arguments with f and run with p.
 */
package dev.garrania.fp4j.f;

import dev.garrania.fp4j.apf.Unit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FPackageTest {
    private final List<String> log = new ArrayList<>();

    private Unit record(String entry) {
        log.add(entry);
        return Unit.unit();
    }

    @Test
    void sinksRunInOrderAndBindArguments() {
        Sink0 a = () -> record("a");
        a.andThen(() -> record("b")).flush();
        Sink1<String> one = v -> record("one " + v);
        one.andThen(v -> record("again " + v)).flush("x");
        one.sink("y").flush();
        Sink2<String, Integer> two = (s, i) -> record(s + i);
        two.andThen((s, i) -> record(i + s)).flush("z", 1);
        two.sink("p").flush(2);
        two.sink("q", 3).flush();
        // Binding all arguments with sink gives a sink flushed with none, such as "q3".
        assertEquals(List.of("a", "b", "one x", "again x", "one y", "z1", "1z", "p2", "q3"), log);
    }

    @Test
    void failableSinksRunInOrderUntilOneThrows() throws Exception {
        FailableSink0 a = () -> record("a");
        a.andThen(() -> record("b")).flush();
        FailableSink1<String> one = v -> record("one " + v);
        one.andThen(v -> record("again " + v)).sink("x").flush();
        FailableSink2<String, Integer> two = (s, i) -> record(s + i);
        two.andThen((s, i) -> record(i + s)).sink("z").flush(1);
        two.sink("q", 3).flush();
        FailableSink2<String, Integer> failing = (s, i) -> { throw new IOException(s + i); };
        // failing runs first and throws "w4", so two never logs.
        assertEquals("w4", assertThrows(IOException.class, () -> failing.andThen(two).flush("w", 4)).getMessage());
        // two logs "v5" before failing throws.
        assertThrows(IOException.class, () -> two.andThen(failing).sink("v", 5).flush());
        FailableSink1<String> failingOne = v -> { throw new IOException(v); };
        assertThrows(IOException.class, () -> failingOne.andThen(one).flush("u"));
        assertEquals(List.of("a", "b", "one x", "again x", "z1", "1z", "q3", "v5"), log);
    }

    @Test
    void failableFunctionsApplyPartially() throws Exception {
        FailableF2<Integer, Integer, Integer> divide = (a, b) -> a / b;
        assertEquals(3, divide.f(6).p(2));
        assertEquals(2, divide.f(6, 3).p());
        FailableF1<String, Integer> parse = Integer::parseInt;
        FailableF0<Integer> bad = parse.f("x");
        // parse.f("x") binds without parsing; NumberFormatException comes only when p runs.
        assertThrows(NumberFormatException.class, bad::p);
        assertEquals(7, parse.f("7").p());
    }
}
