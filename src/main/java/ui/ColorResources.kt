package ui

import app.advices.CommonUtils

/** A colour resource in the app's context. */
fun colorResource(id: Int): Int = CommonUtils.colorResource(id)

/** This colour resource in the app's context. */
@JvmName("colorOf")
fun Int.colorResource(): Int = CommonUtils.colorResource(this)
