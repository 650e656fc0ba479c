/*
 * Wraps an array or a List in a Stream so query calls can be chained on it, with one static
 * factory per input kind.
 */
package br.com.galdevia.androidlinq;

import java.util.List;

public final class Linq {
    public static <T> Stream<T> stream(T[] items) {
        return new ArrayStream<T>(items);
    }
    public static <T> Stream<T> stream(List<T> items) {
        return new ListStream<T>(items);
    }
}
