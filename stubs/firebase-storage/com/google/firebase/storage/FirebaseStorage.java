// Stand-in for Cloud Storage for Firebase, com.google.firebase.storage.FirebaseStorage (not served by
// the registry): hands out references by path; no bucket is reached.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference(String path) {
        return new StorageReference(path);
    }
}
