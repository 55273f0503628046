/*
 * Picks, once at class load, the dispatcher held in mainDispatcher: h21.n unless the
 * kotlinx.coroutines.main.delay property parses as true, in which case it is df3.a, falling back
 * to h21.n if that is null.
 */
package unnamed;

public abstract class MainDispatcherHolder {
    public static final q41 mainDispatcher;

    static {
        String r;
        q41 dispatcher;
        r = null;
        // A SecurityException leaves r null, which is treated the same as an unset property.
        try {
            r = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        if (r == null ? true : !Boolean.parseBoolean(r)) {
            dispatcher = h21.n;
        } else {
            i31 dispatchers = i91.a;
            ue2 main = df3.a;
            dispatcher = main;
            ue2 immediate = main.h;
            if (dispatcher == null) {
                dispatcher = h21.n;
            }
        }
        mainDispatcher = dispatcher;
    }
}
