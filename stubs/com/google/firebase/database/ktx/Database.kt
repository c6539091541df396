// Stand-in for the older ktx extensions of Firebase Realtime Database (no registry serves firebase-database).
package com.google.firebase.database.ktx

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator

inline fun <reified T> DataSnapshot.getValue(): T? = getValue(object : GenericTypeIndicator<T>() {})
