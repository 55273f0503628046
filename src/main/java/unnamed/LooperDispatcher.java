package unnamed;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/** A coroutine dispatcher on a looper's handler; it hands on to kotlinx.coroutines.android's HandlerDispatcher. */
public final class LooperDispatcher {
    public final HandlerDispatcher dispatcher;

    public LooperDispatcher(Handler handler) {
        this.dispatcher = HandlerDispatcherKt.from(handler);
    }
}
