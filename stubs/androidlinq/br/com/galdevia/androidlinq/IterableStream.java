// Stand-in for android-linq's stream implementation (renamed package; the library is not served):
// the operations of the in-src Stream interface over any Iterable.
package br.com.galdevia.androidlinq;

import br.com.galdevia.androidlinq.delegate.Predicate;
import br.com.galdevia.androidlinq.delegate.Selector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;

abstract class IterableStream<T> implements Stream<T> {

    @Override
    public T first() {
        for (T item : this) {
            return item;
        }
        throw new NoSuchElementException("The stream is empty");
    }

    @Override
    public T first(Predicate<T> predicate) {
        for (T item : this) {
            if (predicate.apply(item)) {
                return item;
            }
        }
        throw new NoSuchElementException("No element matches the predicate");
    }

    @Override
    public T firstOrNull() {
        return firstOrDefault(null);
    }

    @Override
    public T firstOrNull(Predicate<T> predicate) {
        for (T item : this) {
            if (predicate.apply(item)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public T firstOrDefault(T defaults) {
        for (T item : this) {
            return item;
        }
        return defaults;
    }

    @Override
    public boolean any() {
        return iterator().hasNext();
    }

    @Override
    public boolean any(Predicate<T> predicate) {
        for (T item : this) {
            if (predicate.apply(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<T> toList() {
        List<T> list = new ArrayList<>();
        for (T item : this) {
            list.add(item);
        }
        return list;
    }

    /** Stable ascending order by the selected key; null keys come first. */
    @Override
    public <TKey extends Comparable<TKey>> OrderedStream<T> orderBy(final Selector<T, TKey> selector) {
        List<T> sorted = toList();
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                TKey ka = selector.select(a);
                TKey kb = selector.select(b);
                if (ka == null || kb == null) {
                    return ka == null ? (kb == null ? 0 : -1) : 1;
                }
                return ka.compareTo(kb);
            }
        });
        return new OrderedListStream<>(sorted);
    }

    @Override
    public Stream<T> where(Predicate<T> predicate) {
        List<T> matches = new ArrayList<>();
        for (T item : this) {
            if (predicate.apply(item)) {
                matches.add(item);
            }
        }
        return new ListStream<>(matches);
    }
}
