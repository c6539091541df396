/*
 * Resolves a Category by using the id directly as an index into Category.ENUMS.
 */
package com.garsanor.subx.vo

class EnumLookup {
    fun of(categoryId: Int): Category {
        return Category.ENUMS[categoryId]
    }
}
