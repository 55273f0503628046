/*
 * Maps a Long through one of two helpers on ServerDragKt$serverDrag$1$1$2: kind 0 selects
 * echoLongValue, and every other kind selects echoLong.
 */
package de.dalbevik.needafile.servers;

import unnamed.Function1;

public final class ServerDragLongMapper implements Function1 {
    public final byte kind;

    public ServerDragLongMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ServerDragKt$serverDrag$1$1$2.echoLongValue((Long) obj);
            default:
                return ServerDragKt$serverDrag$1$1$2.echoLong((Long) obj);
        }
    }
}
