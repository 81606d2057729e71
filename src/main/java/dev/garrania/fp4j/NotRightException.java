/*
 * Thrown by Left.right(), and so by Either.get() on a Left.
 */
package dev.garrania.fp4j;

import java.util.NoSuchElementException;

public class NotRightException extends NoSuchElementException {
    NotRightException() {
        super("not Right");
    }
}
