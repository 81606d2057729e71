/*
 * Thrown by Failure.success(), keeping the held exception as its cause so its stack trace
 * survives.
 */
package dev.garrania.fp4j;

import java.util.NoSuchElementException;

public class NotSuccessException extends NoSuchElementException {
    NotSuccessException(Exception failure) {
        super("not Success", failure);
    }
}
