/*
 * Declares query operations over an iterable sequence: filtering by a predicate, ordering by a
 * comparable key, fetching a first element with or without a fallback, and collecting to a List.
 * Because where returns another Stream, filters can be chained before a terminal lookup.
 */
package br.com.galdevia.androidlinq;

import br.com.galdevia.androidlinq.delegate.Predicate;
import br.com.galdevia.androidlinq.delegate.Selector;

import java.util.List;

public interface Stream<T> extends Iterable<T> {

    public T first();
    public T first(Predicate<T> predicate);
    public T firstOrNull();
    public T firstOrNull(Predicate<T> predicate);
    public T firstOrDefault(T defaults);
    public boolean any();
    public boolean any(Predicate<T> predicate);
    public List<T> toList();

    /**
     * The key type must be Comparable to itself so that selected keys can be compared with each
     * other.
     */
    public <TKey extends Comparable<TKey>>
    OrderedStream<T> orderBy(Selector<T, TKey> selector);

    public Stream<T> where(Predicate<T> predicate);
}
