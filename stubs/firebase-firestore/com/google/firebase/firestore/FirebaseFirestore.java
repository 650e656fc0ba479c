// Stand-in for Cloud Firestore, com.google.firebase.firestore.FirebaseFirestore (not served by the
// registry): collections of documents kept in memory for the life of the process; no Firebase
// project is reached. A collection holds only the documents code adds to it.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** collection path -> document id -> document data */
    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The documents of one collection, created empty on first use; callers lock on this instance. */
    Map<String, Map<String, Object>> documents(String collectionPath) {
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs == null) {
            docs = new LinkedHashMap<>();
            collections.put(collectionPath, docs);
        }
        return docs;
    }
}
