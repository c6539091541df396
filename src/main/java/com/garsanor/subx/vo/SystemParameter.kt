/*
 * A Room row that keeps one string value under a unique string key.
 */
package com.garsanor.subx.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "system_parameter"
)
data class SystemParameter(
    @PrimaryKey val key: String,
    var value: String
)
