/*
 * Adds folding, membership and predicate checks on top of Iterable, with plain iteration backed by
 * a converted java.util List.
 */
package dev.garrania.fp4j.util;

import dev.garrania.fp4j.apf.F2;
import dev.garrania.fp4j.apf.Prod;
import dev.garrania.fp4j.apf.Prod0;
import dev.garrania.fp4j.apf.Sink1;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public interface IterableExt<T> extends Iterable<T> {

  <P0 extends Prod0> P0 forEach(Sink1<? super T, ? extends P0> sink);

  <P extends Prod> P fold(P initial, F2<? super P, ? super T, ? extends P> folder);

  boolean contains(T element);

  boolean exists(Predicate<? super T> predicate);

  boolean forAll(Predicate<? super T> predicate);

  List<T> toJavaList();

  @Override
  default Iterator<T> iterator() {
    // Each call builds its iterator from whatever toJavaList returns at that moment, so
    // implementers get for-each support from toJavaList alone.
    return toJavaList().iterator();
  }
}
