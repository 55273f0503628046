package unnamed

/** kotlinx.coroutines' CoroutineScope under the app's short name. */
typealias rt0 = kotlinx.coroutines.CoroutineScope
