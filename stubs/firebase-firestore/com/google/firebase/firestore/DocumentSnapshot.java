// Stand-in for a read Cloud Firestore document, com.google.firebase.firestore.DocumentSnapshot.
// toObject maps the document's fields onto the given class through Gson; asked for a Map (or
// Object), it gives a copy of the fields.
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private static final Gson GSON = new Gson();

    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data == null ? null : new LinkedHashMap<>(data);
    }

    /** The document as valueType, or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        if (valueType.isInstance(data)) {
            return valueType.cast(new LinkedHashMap<>(data));
        }
        return GSON.fromJson(GSON.toJsonTree(data), valueType);
    }
}
