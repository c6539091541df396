/*
 * Lets Firebase Realtime Database snapshots be read as a Long value.
 */
package com.garsanor.subx.workers

import com.google.firebase.database.GenericTypeIndicator

class FetchNewsLongIndicator : GenericTypeIndicator<Long>()
