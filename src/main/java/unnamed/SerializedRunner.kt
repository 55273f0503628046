/*
 * Serialises suspend actions behind one SimpleMutex. withLock waits for the lock and always
 * releases it, while withLockChecked never waits and tells the action whether it got the lock.
 * count reads the AtomicInteger held in counter.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class SerializedRunner(name: String) {
    val mutex = SimpleMutex()
    val counter = SharedState(12)
    val dispatcher = SerialExecutor(TaskSpec(2, null, 2), 2)

    val count: Int?
        get() = (counter.value as AtomicInteger).get()


    suspend fun <T> withLock(action: suspend () -> T): T {
        mutex.lock()
        return try {
            action()
        } finally {
            mutex.unlock(null)
        }
    }

    // Runs the action whether or not the lock was free; unlocks only if it was taken here.
    suspend fun <T> withLockChecked(action: suspend (Boolean) -> T): T {
        val acquired = mutex.tryLock()
        return try {
            action.invoke(acquired)
        } finally {
            if (acquired) mutex.unlock(null)
        }
    }
}
