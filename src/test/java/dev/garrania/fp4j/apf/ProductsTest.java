package dev.garrania.fp4j.apf;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static dev.garrania.fp4j.apf.Products.Mono;
import static dev.garrania.fp4j.apf.Products.Pair;
import static dev.garrania.fp4j.apf.Products.Tup;
import static org.junit.jupiter.api.Assertions.*;

class ProductsTest {
    @Test
    void monoMapsFlatMapsAndZips() {
        Mono<Integer> two = Mono(2);
        assertEquals(Mono(3), two.map(v -> v + 1));
        assertEquals(Mono("2"), two.flatMap(v -> Mono(v.toString())));
        assertEquals(Mono(Pair(2, "a")), two.zip(Mono("a")));
        assertEquals(Pair(Mono(2), Mono("a")), Mono.unzip(two.zip(Mono("a"))));
        assertEquals(Pair(2, "a"), two.toPair(Mono("a")));
        assertEquals("Mono(2)", two.toString());
    }

    @Test
    void monoFlatUnwrapsToTheLeafClass() {
        assertEquals(Mono("a"), Mono(Mono(Mono("a"))).flat(String.class));
        assertEquals(Mono("a"), Mono("a").flat(String.class));
        assertThrows(ClassCastException.class, () -> Mono(Mono(1)).flat(String.class));
    }

    @Test
    void pairReplacesMapsAndSwapsItsSides() {
        Pair<Integer, String> pair = Pair(1, "a");
        assertEquals(Pair(0, "a"), pair.asFrom(0));
        assertEquals(Pair(1, "b"), pair.asTo("b"));
        assertEquals(Pair(2, "a"), pair.mapFrom(v -> v + 1));
        assertEquals(Pair(1, "A"), pair.mapTo(String::toUpperCase));
        assertEquals(Pair("1", 1), pair.mapBoth(String::valueOf, String::length));
        assertEquals(Pair("a", 1), pair.swap());
        assertEquals(Tup(1, "a"), pair.toTup());
        assertEquals(pair, pair.toTup().toPair());
    }

    @Test
    void tiedPairsAreUntiedThroughASink() {
        Pair<Integer, String> pair = Pair(1, "a");
        List<Object> flushed = new ArrayList<>();
        Pair<String, Pair<Integer, String>> tiedFrom = pair.tieFrom("outer");
        assertEquals(Pair("outer", pair), tiedFrom);
        assertEquals(pair, Pair.forFrom(tiedFrom, v -> { flushed.add(v); return Products.Unit(); }));
        Pair<Pair<Integer, String>, Integer> tiedTo = pair.tieTo(9);
        assertEquals(Pair(pair, 9), tiedTo);
        assertEquals(pair, Pair.forTo(tiedTo, v -> { flushed.add(v); return Products.Unit(); }));
        assertEquals(List.of("outer", 9), flushed);
    }

    @Test
    void equalityIsByValueAndKind() {
        assertEquals(Mono(1).hashCode(), Mono(1).hashCode());
        assertNotEquals(Mono(1), Mono(2));
        assertEquals(Pair(1, 2).hashCode(), Pair(1, 2).hashCode());
        assertNotEquals(Pair(1, 2), Pair(2, 1));
        assertNotEquals(Pair(1, 2), Tup(1, 2));
        assertEquals(Tup(1, 2).hashCode(), Tup(1, 2).hashCode());
        assertNotEquals(Tup(1, 2), Tup(1, 3));
        assertSame(Products.Unit(), Unit.unit());
        assertEquals("()", Products.Unit().toString());
    }

    @Test
    void stringsPrintQuotedAndEscaped() {
        assertEquals("Mono(\"say \\\"hi\\\"\\n\")", Mono("say \"hi\"\n").toString());
        assertEquals("(\"a\\\\b\" => 1)", Pair("a\\b", 1).toString());
        assertEquals("(1, \"\\t\\r\\u0000\")", Tup(1, "\t\r\0").toString());
    }

    @Test
    void nullsAreRejectedWithTheirMessage() {
        assertEquals("Mono cannot contain null", assertThrows(NullPointerException.class, () -> Mono(null)).getMessage());
        assertEquals("Pair.from cannot be null", assertThrows(NullPointerException.class, () -> Pair(null, 1)).getMessage());
        assertEquals("Pair.to cannot be null", assertThrows(NullPointerException.class, () -> Pair(1, null)).getMessage());
        assertEquals("Tup2._2 cannot be null", assertThrows(NullPointerException.class, () -> Tup(1, null)).getMessage());
        assertThrows(NullPointerException.class, () -> Pair(1, "a").mapTo(v -> null));
    }
}
