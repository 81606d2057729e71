/*
 * Thrown by Right.left(); extending NoSuchElementException lets existing handlers catch it.
 */
package dev.garrania.fp4j;

import java.util.NoSuchElementException;

public class NotLeftException extends NoSuchElementException {
    NotLeftException() {
        super("not Left");
    }
}
