/*
 * NoSuchElementException with the fixed message "not Some", built only inside this package.
 */
package dev.garrania.fp4j;

import java.util.NoSuchElementException;

public class NotSomeException extends NoSuchElementException {
    NotSomeException() {
        super("not Some");
    }
}
