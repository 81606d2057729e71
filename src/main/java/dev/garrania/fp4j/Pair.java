package dev.garrania.fp4j;

import dev.garrania.fp4j.f.F0;
import dev.garrania.fp4j.f.F1;
import dev.garrania.fp4j.f.F2;
import dev.garrania.fp4j.f.FailableF0;
import dev.garrania.fp4j.f.FailableF2;
import dev.garrania.fp4j.f.FailableSink0;
import dev.garrania.fp4j.f.FailableSink2;
import dev.garrania.fp4j.f.Inf0;
import dev.garrania.fp4j.f.Inf2;
import dev.garrania.fp4j.f.Sink0;
import dev.garrania.fp4j.f.Sink1;
import dev.garrania.fp4j.f.Sink2;
import dev.garrania.fp4j.util.StringUtil;
import dev.garrania.fp4j.util.Swappable;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * The Pair class offers a brief way to refer to two items, typically mapped in some conceptual direction: "from", to".
 * Generally, assume to == end-point and from == starting-point.
 * @param <F> the from-type
 * @param <T> the to-type
 */
public final class Pair<F, T> implements Swappable<F, T> {
  /**
   * @return factory-assignment
   * @param from the from-declaration
   * @param to the to-delaration
   * @param <F> the from-type
   * @param <T> the to-type
   */
  public static <F, T> Pair<F, T> of(final F from, final T to) {
    // Each call makes a new instance. Pairs are compared by value through equals, not by identity.
    return new Pair<>(from, to);
  }

  /**
   * @param newFrom the from-value
   * @return a pair with this to, and a new from
   * @param <F_> new-from-type
   */
  public <F_> Pair<F_, T> asFrom(final F_ newFrom) {
    // Returns a new pair and leaves this one unchanged. The same holds for asTo, the map methods
    // and swap.
    return of(newFrom, to);
  }
  /**
   * @param newTo the to-value
   * @return a pair with this from, and a new to
   * @param <T_> new-to-type
   */
  public <T_> Pair<F, T_> asTo(final T_ newTo) {
    return of(from, newTo);
  }

  /**
   * @param transform the from-transform
   * @return a from-mapped pair
   * @param <F_> new-from-type
   */
  public <F_> Pair<F_, T> mapFrom(final F1<? super F, F_> transform) {
    return of(transform.p(from), to);
  }
  /**
   * @param transform the to-transform
   * @return a to-mapped pair
   * @param <T_> new-to-type
   */
  public <T_> Pair<F, T_> mapTo(final F1<? super T, T_> transform) {
    return of(from, transform.p(to));
  }
  /**
   * @param transformFrom the from-transform
   * @param transformTo the to-transform
   * @return a dual-mapped pair
   * @param <F_> new-from-type
   * @param <T_> new-to-type
   */
  public <F_, T_> Pair<F_, T_> mapBoth(
    final F1<? super F, F_> transformFrom,
    final F1<? super T, T_> transformTo
  ) {
    // transformFrom runs before transformTo. If transformFrom throws, transformTo is never called
    // and no pair is built.
    return of(transformFrom.p(from), transformTo.p(to));
  }

  /**
   * @param from the from-term
   * @return a from-tied pair
   * @param <F_> the new-from type
   */
  public <F_> Pair<F_, Pair<F, T>> tieFrom(final F_ from) {
    // Nests this pair as the to side. forFrom reverses this: it consumes the outer from and
    // returns the inner pair.
    return of(from, this);
  }
  /**
   * @param to the to-term
   * @return a to-tied pair
   * @param <T_>  the new-to type
   */
  public <T_> Pair<Pair<F, T>, T_> tieTo(final T_ to) {
    // Nests this pair as the from side. forTo reverses this: it consumes the outer to and returns
    // the inner pair.
    return of(this, to);
  }

  /**
   * @param f the application-applicable
   * @return result
   * @param <P> result-type
   */
  public <P> P applyF(final F2<? super F, ? super T, P> f) {
    return f.p(from, to);
  }
  /**
   * @param flush the flusher-applicable
   * @return Unit.
   */
  public Unit applySink(final Sink2<? super F, ? super T> flush) {
    return flush.flush(from, to);
  }
  /**
   * @param accept the flusher-accepter.
   * @return Unit.
   */
  public Unit applySink(final BiConsumer<? super F, ? super T> accept) {
    // A BiConsumer returns nothing, so Unit is supplied here to match the Sink2 overload.
    accept.accept(from, to);
    return Unit.unit();
  }

  /**
   * @param f the f-applicable
   * @return an f
   * @param <P> the product-type
   */
  public <P> F0<P> toF(final F2<? super F, ? super T, P> f) {
    // The function is not run here. The returned F0 holds from and to and runs f only when it is
    // invoked, as often as it is invoked.
    return f.f(from, to);
  }
  /**
   * @param f the f-applicable
   * @return an (exceptionable) x
   * @param <P> the product-type
   */
  public <P> FailableF0<P> toX(
    final FailableF2<? super F, ? super T, P> f
  ) {
    return f.f(from, to);
  }
  /**
   * @param sink the sink-applicable
   * @return a sink
   */
  public Sink0 toSink(final Sink2<? super F, ? super T> sink) {
    return sink.sink(from, to);
  }
  /**
   * @param accepter the sink-applicable
   * @return a sink
   */
  public Sink0 toSink(final BiConsumer<? super F, ? super T> accepter) {
    // The accepter is deferred. Each flush of the returned Sink0 calls it again with the same
    // captured from and to.
    return () -> {
      accepter.accept(from, to);
      return Unit.unit();
    };
  }
  /**
   * @param sink the sink-source
   * @return a failable-sink
   */
  public FailableSink0 toXSink(
    final FailableSink2<? super F, ? super T> sink
  ) {
    return sink.sink(from, to);
  }
  /**
   * @param inf the inf-applicable
   * @return an inf
   */
  public Inf0 toInf(final Inf2<? super F, ? super T> inf) {
    return inf.inf(from, to);
  }

  /**
   * @param p the from-tied-input
   * @param flush the flusher-applicable
   * @return the inner (tied) pair
   * @param <F_> the from-declaration
   * @param <F> the actual-from
   * @param <T> to-type
   */
  public static <F_, F, T> Pair<F, T> forFrom(
    final Pair<F_, Pair<F, T>> p,
    final Consumer<? super F_> flush
  ) {
    // flush always runs on the outer from before the inner pair is handed back. If flush throws,
    // nothing is returned.
    flush.accept(p.from);
    return p.to;
  }
  /**
   * @param p the from-tied-input
   * @param flush the flusher-applicable
   * @return the inner (tied) pair
   * @param <F_> the from-declaration
   * @param <F> the actual-from
   * @param <T> to-type
   */
  public static <F_, F, T> Pair<F, T> forFrom(
    final Pair<F_, Pair<F, T>> p,
    final Sink1<? super F_> flush
  ) {
    flush.flush(p.from);
    return p.to;
  }
  /**
   * @param p the to-tied-input
   * @param flush the flusher-applicable
   * @return the inner (tied) pair
   * @param <T_> the to-declaration
   * @param <T> the actual-to
   * @param <F> from-type
   */
  public static <F, T, T_> Pair<F, T> forTo(
    final Pair<Pair<F, T>, T_> p,
    final Consumer<? super T_> flush
  ) {
    // flush always runs on the outer to before the inner pair is handed back. If flush throws,
    // nothing is returned.
    flush.accept(p.to);
    return p.from;
  }
  /**
   * @param p the to-tied-input
   * @param flush the flusher-applicable
   * @return the inner (tied) pair
   * @param <T_> the to-declaration
   * @param <T> the actual-to
   * @param <F> from-type
   */
  public static <F, T, T_> Pair<F, T> forTo(
    final Pair<Pair<F, T>, T_> p,
    final Sink1<? super T_> flush
  ) {
    flush.flush(p.to);
    return p.from;
  }

  public final F from;
  public final T to;

  @Override
  public Pair<T, F> swap() {
    return of(to, from);
  }

  @Override
  public String toString() {
    // Strings are quoted and escaped, so the text "a" prints as "\"a\"" rather than a. This keeps
    // text apart from other values. Other values print through their own toString, and null as null.
    return (
      "(" +
      (from instanceof String s
          ? "\"" + StringUtil.escape(s) + "\""
          : String.valueOf(from)) +
      " -> " +
      (to instanceof String s
          ? "\"" + StringUtil.escape(s) + "\""
          : String.valueOf(to)) +
      ")"
    );
  }

  /**
   * The constructor is private so that every Pair comes from of. Both fields are final and set
   * once, but the referenced objects are not copied, and either side may be null.
   */
  private Pair(final F from, final T to) {
    this.from = from;
    this.to = to;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Pair<?, ?> other)) {
      return false;
    }
    // Two null froms count as equal. A null on only one side makes the pairs unequal.
    if (this.from == null ? other.from != null : !this.from.equals(other.from)) {
      return false;
    }
    if (this.to == null ? other.to != null : !this.to.equals(other.to)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    // A null field hashes as 43. For example, with both fields null the hash is (1*59+43)*59+43 =
    // 6061. This must stay consistent with equals, which treats two nulls as equal.
    result = result * PRIME + (this.from == null ? 43 : this.from.hashCode());
    result = result * PRIME + (this.to == null ? 43 : this.to.hashCode());
    return result;
  }}
