/*
 * Implementations return from swap a Swappable whose two type parameters A and B are exchanged.
 */
package dev.garrania.fp4j.util;

public interface Swappable<A, B> {

    Swappable<B, A> swap();

}
