/*
 * Lets Firebase Realtime Database snapshots be read as a String value.
 */
package com.garsanor.subx.workers

import com.google.firebase.database.GenericTypeIndicator

class FetchVerifiedDateStringIndicator : GenericTypeIndicator<String>()
