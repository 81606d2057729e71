package dev.garrania.fp4j.util;

import java.util.List;
import java.util.stream.Stream;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ListUtil {

    /**
     * Returns a new unmodifiable list holding l1's elements, then l2's, in order. A null argument
     * or a null element throws NullPointerException.
     */
    public static <T> List<T> concat(List<? extends T> l1, List<? extends T> l2) {
        return Stream.of(l1, l2).<T>flatMap(List::stream).toList();
    }

    public static <T> List<T> append(List<? extends T> self, T elem) {
        return concat(self, List.of(elem));
    }

}
