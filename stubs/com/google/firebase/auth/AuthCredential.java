// Stand-in for Firebase Auth's AuthCredential (no registry serves firebase-auth): a token from a
// sign-in provider (Google, Facebook), handed to FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }
}
