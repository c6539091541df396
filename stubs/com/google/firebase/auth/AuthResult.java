// Stand-in for Firebase Auth's AuthResult (no registry serves firebase-auth): what a sign-in gives.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();

    AdditionalUserInfo getAdditionalUserInfo();
}
