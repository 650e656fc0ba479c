// Stand-in for a Cloud Firestore query, com.google.firebase.firestore.Query: reads the in-memory
// documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
    }

    /**
     * This stub returns an already complete task holding every stored document, while Firestore's
     * get completes asynchronously.
     */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        synchronized (firestore) {
            for (Map<String, Object> doc : firestore.documents(collectionPath).values()) {
                documents.add(new DocumentSnapshot(doc));
            }
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
