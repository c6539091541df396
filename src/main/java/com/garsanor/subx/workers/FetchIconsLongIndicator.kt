/*
 * Lets Firebase Realtime Database snapshots be read as a Long.
 */
package com.garsanor.subx.workers

import com.google.firebase.database.GenericTypeIndicator

class FetchIconsLongIndicator : GenericTypeIndicator<Long>()
