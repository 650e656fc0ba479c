// Stand-in for the result of a Firebase Authentication sign-in, com.google.firebase.auth.AuthResult.
// The app only checks that sign-in succeeded, so it carries nothing.
package com.google.firebase.auth;

public interface AuthResult {
}
