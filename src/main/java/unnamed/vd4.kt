package unnamed

/** Compose's PlatformTextInputInterceptor in its Android shape (see [ae4]). */
interface vd4 {
    suspend fun interceptStartInputMethod(wrapper: wd4, session: ce4): Nothing
}
