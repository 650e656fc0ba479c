// Stand-in for a Cloud Firestore collection, com.google.firebase.firestore.CollectionReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    /** Stores a copy of data as a new document with a generated id. */
    public Task<DocumentReference> add(Map<String, Object> data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        synchronized (firestore) {
            firestore.documents(collectionPath).put(id, new LinkedHashMap<>(data));
        }
        return Tasks.forResult(new DocumentReference(firestore, collectionPath, id));
    }
}
