/*
 * Holds a non-null value as the successful outcome of a Try, and the private constructor leaves
 * ofNonNullableOrThrow as the only way to build one, where a null value throws. Equality compares
 * the held value, and asking for the failure throws NotFailureException.
 */
package dev.garrania.fp4j;

import static lombok.AccessLevel.PRIVATE;

import dev.garrania.fp4j.util.StringUtil;

import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
@AllArgsConstructor(access = PRIVATE)
final class Success<V> implements Try<V> {

  private final V successValue;

  static <V> Success<V> ofNonNullableOrThrow(V successValue) {
    return new Success<>(Objects.requireNonNull(successValue));
  }

  @Override
  public boolean isSuccess() {
    return true;
  }

  @Override
  public boolean isFailure() {
    return false;
  }

  @Override
  public V success() {
    return successValue;
  }

  @Override
  public Exception failure() {
    throw new NotFailureException();
  }

  @Override
  public String toString() {
    // String values print quoted after StringUtil.escape, and any other value prints through its
    // own toString.
    return "Success("
      + (successValue instanceof String s ? "\"" + StringUtil.escape(s) + "\"" : successValue)
      + ")";
  }
}
