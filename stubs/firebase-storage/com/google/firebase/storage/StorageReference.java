// Stand-in for a Cloud Storage for Firebase location, com.google.firebase.storage.StorageReference.
package com.google.firebase.storage;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path.startsWith("/") ? path : "/" + path;
    }

    @Override
    public String toString() {
        return "gs:/" + path;
    }
}
