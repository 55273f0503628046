package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** A name of the IO dispatcher (kotlinx.coroutines' DefaultIoScheduler): e is Dispatchers.IO. */
public final class m31 extends d41 {
    public static final m31 e = new m31();

    private m31() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getIO().dispatch(context, block);
    }
}
