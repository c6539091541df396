// Stand-in for Firebase Auth's FirebaseAuth (no registry serves firebase-auth): signs in against an
// account store kept in the app's shared preferences: anonymous accounts, e-mail accounts with a
// password, and accounts of Google or Facebook credentials, created at their first sign-in.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static final String UID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();
    private static FirebaseAuth instance;

    private final Map<String, String> memory = new HashMap<>();
    private FirebaseUser currentUser;
    private boolean restored;

    /** One account as stored. */
    static final class Account {
        String uid;
        String email;
        String displayName;
        String photoUrl;
        String passwordHash;
        List<String> providers = new ArrayList<>();
    }

    private FirebaseAuth() {
    }

    /**
     * Unlike the library, whose getInstance throws IllegalStateException while no default
     * FirebaseApp is initialized, this always returns the shared instance. Until an app exists, it
     * keeps accounts only in its in-memory map.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        if (!restored && prefs() != null) {
            restored = true;
            String uid = read("current");
            Account account = uid == null ? null : account(uid);
            if (account != null) currentUser = new FirebaseUser(this, account);
        }
        return currentUser;
    }

    /** Keeps an anonymous user already signed in, else creates one. */
    public synchronized Task<AuthResult> signInAnonymously() {
        FirebaseUser user = getCurrentUser();
        if (user != null && user.isAnonymous()) return Tasks.forResult(result(user, false, null));
        Account account = new Account();
        account.uid = newUid();
        save(account);
        return Tasks.forResult(result(signIn(account), true, null));
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = "email:" + email.trim().toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (read(key) != null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        Account account = new Account();
        account.uid = newUid();
        account.email = email.trim();
        // The password stays on the device as a SHA-256 digest salted with the account's uid,
        // while the real service keeps credentials on its servers and checks them over the
        // network.
        account.passwordHash = hash(account.uid, password);
        account.providers.add("password");
        save(account);
        write(key, account.uid);
        return Tasks.forResult(result(signIn(account), true, "password"));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String uid = read("email:" + email.trim().toLowerCase(Locale.ROOT));
        Account account = uid == null ? null : account(uid);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!hash(account.uid, password).equals(account.passwordHash)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        }
        return Tasks.forResult(result(signIn(account), false, "password"));
    }

    /**
     * No mail leaves this machine: the reset checks that the account exists and records the mail
     * as sent, under "reset:" and the address, with the time it was sent.
     */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (read("email:" + key) == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        write("reset:" + key, String.valueOf(System.currentTimeMillis()));
        return Tasks.forResult(null);
    }

    /** Signs in the account of a Google or Facebook credential, creating it at its first use. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JsonObject claims = claims(credential);
        // The credential never goes to Google or Facebook. The account key is the token payload's
        // sub claim, or the whole token when the token is not a three-part JWT. The real service
        // verifies the credential with its provider.
        String subject = claims != null && claims.has("sub") ? claims.get("sub").getAsString() : credential.token;
        String key = "credential:" + credential.provider + ":" + subject;
        String uid = read(key);
        Account account = uid == null ? null : account(uid);
        boolean isNew = account == null;
        if (isNew) {
            account = new Account();
            account.uid = newUid();
            account.providers.add(credential.provider);
            if (claims != null) {
                if (claims.has("email")) account.email = claims.get("email").getAsString();
                if (claims.has("name")) account.displayName = claims.get("name").getAsString();
                if (claims.has("picture")) account.photoUrl = claims.get("picture").getAsString();
            }
            save(account);
            write(key, account.uid);
        }
        return Tasks.forResult(result(signIn(account), isNew, credential.provider));
    }

    public synchronized void signOut() {
        currentUser = null;
        restored = true;
        write("current", null);
    }

    private FirebaseUser signIn(Account account) {
        currentUser = new FirebaseUser(this, account);
        restored = true;
        write("current", account.uid);
        return currentUser;
    }

    synchronized void save(Account account) {
        write("user:" + account.uid, GSON.toJson(account));
    }

    synchronized void remove(Account account) {
        write("user:" + account.uid, null);
        if (account.email != null) write("email:" + account.email.toLowerCase(Locale.ROOT), null);
        if (currentUser != null && currentUser.getUid().equals(account.uid)) signOut();
    }

    private Account account(String uid) {
        String json = read("user:" + uid);
        return json == null ? null : GSON.fromJson(json, Account.class);
    }

    private static AuthResult result(FirebaseUser user, boolean isNew, String provider) {
        AdditionalUserInfo info = new AdditionalUserInfo() {
            @Override
            public boolean isNewUser() {
                return isNew;
            }

            @Override
            public String getProviderId() {
                return provider;
            }
        };
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AdditionalUserInfo getAdditionalUserInfo() {
                return info;
            }
        };
    }

    /** The claims of a Google ID token (a JWT), or null for a token of another form. */
    private static JsonObject claims(AuthCredential credential) {
        String[] parts = credential.token == null ? new String[0] : credential.token.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String newUid() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 28; i++) sb.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        return sb.toString();
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences prefs() {
        try {
            return FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("firebase_auth_accounts", Context.MODE_PRIVATE);
        } catch (IllegalStateException e) {
            return null; // no app yet: accounts live in memory
        }
    }

    private String read(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getString(key, memory.get(key)) : memory.get(key);
    }

    private void write(String key, String value) {
        if (value == null) memory.remove(key); else memory.put(key, value);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            if (value == null) prefs.edit().remove(key).apply(); else prefs.edit().putString(key, value).apply();
        }
    }
}
