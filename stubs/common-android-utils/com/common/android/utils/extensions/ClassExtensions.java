// Stand-in for ClassExtensions of the outside library com.common.android.utils.
package com.common.android.utils.extensions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ClassExtensions {
    private ClassExtensions() {
    }

    /** The constants of the enum, sorted by name. */
    public static <E extends Enum<E>> List<E> getSortedEnum(Class<E> type) {
        List<E> values = new ArrayList<>(Arrays.asList(type.getEnumConstants()));
        Collections.sort(values, (a, b) -> a.name().compareTo(b.name()));
        return values;
    }
}
