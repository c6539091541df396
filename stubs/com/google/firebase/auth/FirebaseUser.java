// Stand-in for Firebase Auth's FirebaseUser (no registry serves firebase-auth): an account of the
// local account store of FirebaseAuth.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    final FirebaseAuth auth;
    final FirebaseAuth.Account account;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
    }

    @Override
    public String getUid() {
        return account.uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    public boolean isAnonymous() {
        return account.providers.isEmpty();
    }

    @Override
    public String getDisplayName() {
        return account.displayName;
    }

    @Override
    public String getEmail() {
        return account.email;
    }

    @Override
    public Uri getPhotoUrl() {
        return account.photoUrl == null ? null : Uri.parse(account.photoUrl);
    }

    /** One entry per provider that signs this account in ("password", "google.com", "facebook.com"). */
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> out = new ArrayList<>();
        for (String provider : account.providers) {
            out.add(new UserInfo() {
                @Override
                public String getUid() {
                    return account.uid;
                }

                @Override
                public String getProviderId() {
                    return provider;
                }

                @Override
                public String getDisplayName() {
                    return account.displayName;
                }

                @Override
                public String getEmail() {
                    return account.email;
                }

                @Override
                public Uri getPhotoUrl() {
                    return FirebaseUser.this.getPhotoUrl();
                }
            });
        }
        return out;
    }

    /**
     * The returned task is already complete and never fails, unlike the real call, which goes to
     * the server and can fail.
     */
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.displayName != null) account.displayName = request.displayName;
        auth.save(account);
        return Tasks.forResult(null);
    }

    /** Removes the account, and signs it out where it is the current user. */
    public Task<Void> delete() {
        // Likewise complete at once; the real delete can also fail when the last sign-in is not
        // recent.
        auth.remove(account);
        return Tasks.forResult(null);
    }
}
