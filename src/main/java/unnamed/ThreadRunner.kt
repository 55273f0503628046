package unnamed

import kotlin.concurrent.thread

/** Stands for kotlin.concurrent.thread as WsDiscovery calls it: starts [block] on a new thread named [name]. */
object ThreadRunner {
    fun runNamed(name: String, block: () -> kotlin.Unit): Thread = thread(name = name, block = block)
}
