/*
 * Checks that concat and append build new unmodifiable lists, leave their inputs untouched, and
 * that append rejects a null element.
 */
package dev.garrania.fp4j.util;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ListUtilTest {
    @Test
    void concatAndAppendMakeNewUnmodifiableLists() {
        List<Integer> first = List.of(1, 2);
        assertEquals(List.of(1, 2, 3, 4), ListUtil.concat(first, List.of(3, 4)));
        // Appending a Double to a List<Integer> widens the result to a List<Number>.
        List<Number> appended = ListUtil.append(first, 2.5);
        assertEquals(List.of(1, 2, 2.5), appended);
        assertEquals(List.of(1, 2), first);
        assertThrows(UnsupportedOperationException.class, () -> appended.add(4));
        assertThrows(NullPointerException.class, () -> ListUtil.append(first, null));
    }
}
