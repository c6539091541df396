package app.login

/** A login screen whose button submits what was entered. */
interface LoginFragment {
    fun submit()
}
