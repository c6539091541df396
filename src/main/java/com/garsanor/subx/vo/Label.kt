/*
 * Holds a label with a fixed id and an editable name.
 */
package com.garsanor.subx.vo

import com.google.gson.Gson

data class Label(
    val labelId: Long,
    var name: String
) {
    /**
     * Makes a separate Label by writing this one to JSON and parsing it back.
     */
    fun deepCopy(): Label {
        val gson = Gson()
        val jsonString = gson.toJson(this)

        return gson.fromJson(jsonString, Label::class.java)
    }
}
