// Stand-in for android-linq's Predicate (renamed package; the library is not served).
package br.com.galdevia.androidlinq.delegate;

/** A condition on one element. */
public interface Predicate<T> {
    boolean apply(T value);
}
