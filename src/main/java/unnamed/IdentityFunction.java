/*
 * Sends one string through one of two RemoteServersStore calls, chosen by the kind byte given at
 * construction.
 */
package unnamed;

import de.dalbevik.needafile.remote.RemoteServersStore;

/** RemoteServersStore's plain import (22) and export (23): secrets pass unchanged. */
public final class IdentityFunction implements UnaryFunction<Object, Object> {
    private final byte kind;

    public IdentityFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Any kind other than 22, not only 23, takes the export path. A value that is not a String
        // fails the cast.
        return kind == 22 ? RemoteServersStore.callImportPlain((String) value) : RemoteServersStore.callExportPlain((String) value);
    }
}
