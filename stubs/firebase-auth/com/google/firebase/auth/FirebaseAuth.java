// Stand-in for Firebase Authentication, com.google.firebase.auth.FirebaseAuth (not served by the
// registry). A sign-in service: anonymous sign-in completes at once; no Firebase project is reached.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(new AuthResult() { });
    }
}
