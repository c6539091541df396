// Stand-in for Firebase Auth's UserInfo (no registry serves firebase-auth): one provider's view of a user.
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {

    String getUid();

    String getProviderId();

    String getDisplayName();

    String getEmail();

    Uri getPhotoUrl();
}
