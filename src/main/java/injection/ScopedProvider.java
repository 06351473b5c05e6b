package injection;

import injection.d_2;

import javax.inject.Provider;

/**
 * A {@link Provider} which will defer to the provider specified upon construction and
 * will cache the result for use upon subsequent calls.
 */
public final class ScopedProvider<T> implements Provider<T> {

  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> provider;
  private volatile Object value = UNINITIALIZED;

  private ScopedProvider(Provider<T> provider) {
    this.provider = provider;
  }

  /**
   * A reentrant get on the same thread can store a value before the outer call finishes. The outer
   * result must be that same object.
   */
  public static Object checkRecursiveResult(Object oldValue, Object result) {
    if ((oldValue != UNINITIALIZED) && (oldValue != result)) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + oldValue
              + " & "
              + result
              + ". This is likely due to a circular dependency.");
    }

    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    Object v = this.value;

    // double-check idiom
    if (v == UNINITIALIZED) {
      synchronized (this) {
        v = this.value;
        if (v == UNINITIALIZED) {
          // The lock is still held here, so a recursive get from this thread re-enters this block.
          v = this.provider.get();
          checkRecursiveResult(this.value, v);
          this.value = (T) v;
          // The wrapped provider is dropped once the value is cached, so it is never called again
          // and can be collected.
          this.provider = null;
        }
      }
    }

    return (T) v;
  }

  /**
   * Wraps the supplied provider in a scoped provider, unless it already is one.
   */
  public static <P extends Provider<T>, T> Provider<T> provider(P provider) {
    d_2.a(provider);

    // Wrapping twice would only add a second lock and a second cache.
    if (provider instanceof ScopedProvider) {
      return provider;
    }

    return new ScopedProvider<>(provider);
  }
}
