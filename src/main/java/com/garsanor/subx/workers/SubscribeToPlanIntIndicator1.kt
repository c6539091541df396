/*
 * Firebase GenericTypeIndicator subclass for reading a Realtime Database snapshot as a nullable
 * Int.
 */
package com.garsanor.subx.workers

import com.google.firebase.database.GenericTypeIndicator

internal class SubscribeToPlanIntIndicator1: GenericTypeIndicator<Int?>()
