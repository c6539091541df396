package app.drawer

/** Callback of a passcode change from the screen-lock options: the new hash is already saved, nothing else follows. */
object DefaultPasscodeCallback : () -> Unit {
    override fun invoke() {
    }
}
