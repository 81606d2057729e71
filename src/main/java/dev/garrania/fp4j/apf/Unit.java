package dev.garrania.fp4j.apf;

/**
 * This is a Unit from Haskell-land, aka void-kind, null-kind.
 */
public final class Unit implements Prod0 {
  /**
   * @return type-coercion
   * @param t the type-coercer
   * @param <T> destination type
   */
  public <T> T as(final T t) {
    // Returns the argument unchanged and ignores this. The sinks use it to evaluate a second
    // expression after the first and still yield its value.
    return t;
  }
  private static final Unit onlyInstance = new Unit();
  /**
   * @return the only value of this type
   */
  public static Unit unit() {
    // Only one instance ever exists, because the constructor is private.
    return onlyInstance;
  }
  @Override
  public String toString() {
    return "()";
  }
  private Unit() {}

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Unit)) {
      return false;
    }
    // Any Unit equals any other Unit, since only one exists. That makes the constant hashCode
    // consistent.
    return true;
  }

  @Override
  public int hashCode() {
    return 1;
  }}
