// Stand-in for android-linq's ordered stream (renamed package; the library is not served): the result of orderBy.
package br.com.galdevia.androidlinq;

import java.util.List;

class OrderedListStream<T> extends ListStream<T> implements OrderedStream<T> {

    OrderedListStream(List<T> sortedItems) {
        super(sortedItems);
    }
}
