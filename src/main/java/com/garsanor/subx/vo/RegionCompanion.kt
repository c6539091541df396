package com.garsanor.subx.vo

class RegionCompanion {
    // Looks up a region by its ordinal position
    fun of(index: Int): CountryCode {
        // An index outside 0 until CountryCode.entries.size throws IndexOutOfBoundsException.
        // Reordering the CountryCode entries changes which region an index returns.
        return CountryCode.entries[index]
    }
}
