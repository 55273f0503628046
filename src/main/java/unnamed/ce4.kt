package unnamed

/** Compose's PlatformTextInputSession: [b] is startInputMethod (see [ae4]). */
fun interface ce4 {
    suspend fun b(request: wd4): Nothing
}
