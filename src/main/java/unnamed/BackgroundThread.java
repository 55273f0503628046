/*
 * A thread with two behaviours chosen by constructor. The name-only form loops, taking TaskQueue
 * objects from LoadCallback.f() under the shared TaskQueue.j lock and running each one's j()
 * outside the lock. The Runnable form sets its priority and then runs the Runnable.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class BackgroundThread extends Thread {
    public final byte mode;

    public BackgroundThread(String name) {
        super(name);
        this.mode = 0;
    }

    public BackgroundThread(Runnable runnable, String name) {
        super(runnable, name);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                while (true) {
                    // An InterruptedException only restarts the outer loop; run returns normally
                    // only through the TaskQueue.i check.
                    try {
                        while (true) {
                            ReentrantLock reentrantLock = TaskQueue.j;
                            reentrantLock.lock();
                            TaskQueue next;
                            try {
                                next = LoadCallback.f();
                                // Reaching TaskQueue.i clears it and ends the loop; because this
                                // is a reference comparison, a null from f() also ends it while
                                // TaskQueue.i is null.
                                if (next == TaskQueue.i) {
                                    TaskQueue.i = null;
                                    return;
                                }
                            } finally {
                                reentrantLock.unlock();
                            }
                            if (next != null) {
                                // Runs outside the lock so other threads can take TaskQueue.j
                                // meanwhile.
                                next.j();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            default:
                // setThreadPriority acts on the calling thread, which here is this thread, so
                // priority 10 is applied before the Runnable starts.
                android.os.Process.setThreadPriority(10);
                super.run();
                return;
        }
    }
}
