package theme

import app.advices.CommonUtils

/** Resolves a colour resource in the app's context. */
object ColorResolver {
    fun resolve(id: Int): Int = CommonUtils.colorResource(id)
}
