/*
 * Adapts WebDavManager.WebDavTransfer.mapSource to the m92 callback by casting its argument to
 * okhttp's Response.
 */
package de.dalbevik.needafile.remote;

import okhttp3.Response;

import unnamed.m92;

public final class WebDavTransferAction implements m92 {
    @Override
    public final Object invoke(Object obj) {
        return WebDavManager.WebDavTransfer.mapSource((Response) obj);
    }
}
