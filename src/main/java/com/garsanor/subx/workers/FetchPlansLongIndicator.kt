/*
 * Lets Firebase Realtime Database snapshot values be read as a Long.
 */
package com.garsanor.subx.workers

import com.google.firebase.database.GenericTypeIndicator

class FetchPlansLongIndicator : GenericTypeIndicator<Long>()
