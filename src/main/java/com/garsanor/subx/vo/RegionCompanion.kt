package com.garsanor.subx.vo

class RegionCompanion private constructor(){
    // Looks up a region by its ordinal position
    fun of(index: Int): Country {
        // An index outside 0 until Country.entries.size throws IndexOutOfBoundsException.
        // Reordering the Country entries changes which region an index returns.
        return Country.entries[index]
    }
}
