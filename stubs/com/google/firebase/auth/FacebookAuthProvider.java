// Stand-in for Firebase Auth's FacebookAuthProvider (no registry serves firebase-auth).
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    /** A credential from a Facebook access token. */
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken);
    }
}
