// Stand-in for the Kotlin extensions of Firebase Auth (no registry serves firebase-auth).
package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
