/*
 * Lets Firebase Realtime Database snapshots be read as a Double number.
 */
package com.garsanor.subx.workers

import com.google.firebase.database.GenericTypeIndicator

class RegionScoresSecondDoubleIndicator : GenericTypeIndicator<Double>()
