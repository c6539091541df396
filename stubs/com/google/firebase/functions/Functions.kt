// Stand-in for the Kotlin extensions of Firebase Functions (no registry serves firebase-functions).
package com.google.firebase.functions

import com.google.firebase.Firebase

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
