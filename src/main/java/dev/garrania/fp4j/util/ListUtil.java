package dev.garrania.fp4j.util;

import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

/**
 * Extra support for lists.
 */
public final class ListUtil {

  /**
   * Prevent this class from being instantiated.
   */
  private ListUtil() {}
  /**
   * @param l1 list1
   * @param l2 list2
   * @return concatenation l1^l2
   * @param <T> contained-type
   */
  public static <T> List<T> concat(final List<? extends T> l1, final List<? extends T> l2) {
    // Elements of l1 come before those of l2. The result comes from Stream.toList, so it cannot be
    // modified. Neither input is changed, and either may be empty. A null list throws.
    return Stream.of(l1, l2)
                 .<T>flatMap(Collection::stream)
                 .toList();
  }
  /**
   * Add the new element to (a mapping of) the given list, and output a new list (mapping)
   * @param self the list-to-be-appended (to)
   * @param elem the element to append
   * @return a list with a single-element-extension
   * @param <T> the list-contained-type
   */
  public static <T> List<T> append(final List<? extends T> self, final T elem) {
    // List.of rejects null, so a null elem throws here. Each call copies the whole list, so
    // appending n times in a loop costs quadratic time.
    return concat(self, List.of(elem));
  }
}
