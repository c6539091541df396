// Stand-in for Firebase Functions' HttpsCallableReference (no registry serves firebase-functions):
// runs the app's two server functions here, against the local database stand-in.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.FirebaseDatabase;
import java.util.HashMap;
import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        switch (name) {
            case "initialize_firebase_user":
                return initializeUser((Map<?, ?>) data);
            case "register_pro_purchase":
                // No licence server can check a purchase here, so none is registered.
                return Tasks.forException(new FirebaseFunctionsException(
                        "The purchase could not be verified.", FirebaseFunctionsException.Code.PERMISSION_DENIED));
            default:
                return Tasks.forException(new FirebaseFunctionsException(
                        "Function " + name + " not found.", FirebaseFunctionsException.Code.NOT_FOUND));
        }
    }

    /** Creates the user's record, a standard edition from now, unless it exists. */
    private static Task<HttpsCallableResult> initializeUser(Map<?, ?> data) {
        Object uid = data == null ? null : data.get("uid");
        if (!(uid instanceof String) || ((String) uid).isEmpty()) {
            return Tasks.forException(new FirebaseFunctionsException(
                    "uid is required.", FirebaseFunctionsException.Code.INVALID_ARGUMENT));
        }
        FirebaseDatabase.getInstance().getReference("users/" + uid).get().addOnSuccessListener(snapshot -> {
            if (snapshot.exists()) return;
            Map<String, Object> user = new HashMap<>();
            user.put("edition", 0);
            user.put("registeredDate", System.currentTimeMillis());
            snapshot.getRef().setValue(user);
        });
        return Tasks.forResult(new HttpsCallableResult(null));
    }
}
