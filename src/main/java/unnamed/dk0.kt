package unnamed

/** R8-merged outlined throws: f raises a server operation's localized error. */
object dk0 {
    @JvmStatic
    fun f(message: Int, vararg args: Any?): Nothing = throwRemoteError(message, *args)
}
