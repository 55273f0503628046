package de.dalbevik.needafile.files;

import unnamed.InsetsSource;
import unnamed.ScreenDensity;
import unnamed.TextSink;
import unnamed.UnitCallback;

/**
 * Defers one of three unrelated actions on two captured objects whose types depend on kind: a path
 * and a TextSink for sendPath, an InsetsSource and a ScreenDensity for imeHeight, or, for any
 * other kind, a FileBrowserModel and a Storage for openStorage.
 */
public final class StorageThunk implements UnitCallback {
    public final byte kind;
    public final Object first;
    public final Object second;

    public StorageThunk(Object obj, Object obj2, byte b) {
        kind = b;
        first = obj;
        second = obj2;
    }

    @Override
    public final Object invoke() {
        byte b = kind;
        Object obj = second;
        Object obj2 = first;
        switch (b) {
            case 0:
                return FileBrowserPageKt$FileBrowserPage$4$2$2$3$1.sendPath((String) obj2, (TextSink) obj);
            case 1:
                return FileBrowserPageKt$FileBrowserPage$4$2$2$8$1.imeHeight((InsetsSource) obj2, (ScreenDensity) obj);
            default:
                return PlacesPageKt.openStorage((FileBrowserModel) obj2, (Storage) obj);
        }
    }
}
