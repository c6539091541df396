/*
 * Lets Firebase Realtime Database snapshot data be read as a Long.
 */
package com.garsanor.subx.workers

import com.google.firebase.database.GenericTypeIndicator

class FetchSubsLongIndicator : GenericTypeIndicator<Long>()
