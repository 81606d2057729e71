/*
 * NoSuchElementException with the fixed message "not Failure", built only inside this package.
 */
package dev.garrania.fp4j;

import java.util.NoSuchElementException;

public class NotFailureException extends NoSuchElementException {
    NotFailureException() {
        super("not Failure");
    }
}
