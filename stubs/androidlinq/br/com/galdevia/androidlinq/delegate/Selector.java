// Stand-in for android-linq's Selector (renamed package; the library is not served).
package br.com.galdevia.androidlinq.delegate;

/** Picks a value (for example a sort key) out of one element. */
public interface Selector<T, R> {
    R select(T value);
}
