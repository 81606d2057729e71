/*
 * Walks through Opt, Either, Try and a scoped reader, printing each value before and after one
 * combinator; nothing is asserted.
 */
import dev.garrania.fp4j.Either;
import dev.garrania.fp4j.Monads;
import dev.garrania.fp4j.Opt;
import dev.garrania.fp4j.Try;
import dev.garrania.fp4j.apf.Products;
import dev.garrania.fp4j.scope.Scopes;

import java.io.StringReader;

/**
 * A short tour of fp4j, run from the repository root:
 * mvn -q -DskipTests package && java -cp target/classes example/Example.java
 */
public class Example {
    public static void main(String[] args) {
        Opt<String> name = Monads.Opt(System.getenv("NO_SUCH_VARIABLE"));
        // With the variable unset, getenv returns null and Opt gives None, so or supplies
        // Some("guest") and map turns it into Some("GUEST").
        System.out.println("Opt:    " + name + " -> " + name.or(() -> Monads.Some("guest")).map(String::toUpperCase));

        // "42" matches the digit pattern, so only the first supplier runs: Right(42), mapped to
        // Right(84), swapped to Left(42).
        Either<String, Integer> parsed = Either.ifThenElse("42".matches("\\d+"), () -> 42, () -> "not a number");
        System.out.println("Either: " + parsed + " -> " + parsed.map(n -> n * 2) + ", swapped " + parsed.swap());

        // parseInt gives 0 and 10 / 0 throws ArithmeticException, so division is a Failure that
        // fix replaces with Success(-1).
        Try<Integer> division = Monads.Try(() -> 10 / Integer.parseInt("0"));
        System.out.println("Try:    " + division + " -> " + division.fix(e -> Monads.Success(-1)));

        Try<String> firstLine = Scopes.Scope(Scopes.Scoped(() -> new StringReader("hello\nworld"), reader -> {
            reader.close();
            System.out.println("Scope:  reader released");
            return Products.Unit();
        })).useBlocking(reader -> String.valueOf((char) reader.read()));
        System.out.println("Scope:  " + firstLine);
    }
}
