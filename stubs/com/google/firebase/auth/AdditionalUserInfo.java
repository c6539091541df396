// Stand-in for Firebase Auth's AdditionalUserInfo (no registry serves firebase-auth).
package com.google.firebase.auth;

public interface AdditionalUserInfo {

    /** True when the sign-in created the account. */
    boolean isNewUser();

    String getProviderId();
}
