// Stand-in for CollectionExtensions of the outside library com.common.android.utils.
package com.common.android.utils.extensions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionExtensions {
    private CollectionExtensions() {
    }

    /** True for null or empty. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The elements of first that second also holds, in the order of first. */
    public static <T> Collection<T> intersect(Collection<T> first, Collection<T> second) {
        List<T> result = new ArrayList<>();
        if (first == null || second == null) return result;
        for (T item : first) {
            if (second.contains(item)) result.add(item);
        }
        return result;
    }
}
