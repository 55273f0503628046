/*
 * Creates Android Handlers whose messages skip synchronization barriers by calling
 * Handler.createAsync through reflection. Class loading tries this for the main looper and wraps
 * the handler in a LooperDispatcher. If any throwable occurs, it keeps a StrategyFailure instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Method;

public abstract class AsyncHandlers {
    public static final int UNSET = 0;
    private static volatile Choreographer choreographer = null;

    static {
        Object result = null;
        try {
            result = new LooperDispatcher(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable th) {
            result = new StrategyFailure(th);
        }
        LooperDispatcher mainDispatcher = (LooperDispatcher) (result instanceof StrategyFailure ? null : result);
    }

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            Method method2 = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class});
            // createAsync is static, so the receiver passed to invoke is null.
            Object thing = method2.invoke(null, new Object[]{looper});
            return (Handler) thing;
        } catch (Throwable th) {
            // Any reflective failure is rethrown unchanged, checked ones included; the return only
            // satisfies the compiler.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
