// Stand-in for the Kotlin extensions of Firebase Storage (no registry serves firebase-storage).
package com.google.firebase.storage

import com.google.firebase.Firebase

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
