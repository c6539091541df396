/*
 * Lets Firebase Realtime Database snapshots be read as a Long number.
 */
package com.garsanor.subx.workers

import com.google.firebase.database.GenericTypeIndicator

class FetchRegionsLongIndicator : GenericTypeIndicator<Long>()
