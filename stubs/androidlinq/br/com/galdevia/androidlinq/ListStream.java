// Stand-in for android-linq's ListStream (renamed package; the library is not served).
package br.com.galdevia.androidlinq;

import java.util.Iterator;
import java.util.List;

class ListStream<T> extends IterableStream<T> {

    private final List<T> items;

    ListStream(List<T> items) {
        this.items = items;
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
