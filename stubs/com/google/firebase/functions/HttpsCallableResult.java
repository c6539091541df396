// Stand-in for Firebase Functions' HttpsCallableResult (no registry serves firebase-functions).
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
