/*
 * Firebase GenericTypeIndicator subclass for reading a Realtime Database snapshot as nullable
 * UserStats.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.UserStats
import com.google.firebase.database.GenericTypeIndicator

internal class SyncStatsUserStatsIndicator: GenericTypeIndicator<UserStats?>()
