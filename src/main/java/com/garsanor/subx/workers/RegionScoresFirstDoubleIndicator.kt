/*
 * Lets Firebase Realtime Database snapshots be read as a Double value.
 */
package com.garsanor.subx.workers

import com.google.firebase.database.GenericTypeIndicator

class RegionScoresFirstDoubleIndicator : GenericTypeIndicator<Double>()
