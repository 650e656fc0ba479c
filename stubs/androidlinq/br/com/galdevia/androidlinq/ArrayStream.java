// Stand-in for android-linq's ArrayStream (renamed package; the library is not served).
package br.com.galdevia.androidlinq;

import java.util.Arrays;
import java.util.Iterator;

class ArrayStream<T> extends IterableStream<T> {

    private final T[] items;

    ArrayStream(T[] items) {
        this.items = items;
    }

    @Override
    public Iterator<T> iterator() {
        return Arrays.asList(items).iterator();
    }
}
