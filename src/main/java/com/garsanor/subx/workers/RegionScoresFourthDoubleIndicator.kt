/*
 * Lets Firebase Realtime Database snapshot values be read as a Double.
 */
package com.garsanor.subx.workers

import com.google.firebase.database.GenericTypeIndicator

class RegionScoresFourthDoubleIndicator : GenericTypeIndicator<Double>()
