/*
 * Adapts WebDavManager.WebDavTransfer.mapSource to the m92 callback by casting its argument to
 * kv4.
 */
package de.dalbevik.needafile.remote;

import unnamed.kv4;
import unnamed.m92;

public final class WebDavTransferAction implements m92 {
    @Override
    public final Object invoke(Object obj) {
        return WebDavManager.WebDavTransfer.mapSource((kv4) obj);
    }
}
