package app.services

class MessageCallback(val navigator: ServicesNavigator, val mode: Int) : Function1<Any?, Unit> {
    // Every mode shows the message the same way
    fun onMessage(message: String) {
        navigator.showMessage(message)
    }

    override fun invoke(p1: Any?): Unit {
        // Any argument that is not a String throws ClassCastException.
        onMessage(p1 as String)
    }
}
