/*
 * Lets Firebase Realtime Database snapshot data be read as a Double.
 */
package com.garsanor.subx.workers

import com.google.firebase.database.GenericTypeIndicator

class RegionScoresThirdDoubleIndicator : GenericTypeIndicator<Double>()
