/*
 * ConnectionExchangeKt.toShared (lowered Java) as the extension that ShareConnectionsActivity.kt calls.
 */
@file:JvmName("ExchangeFaces")

package de.dalbevik.needafile.exchange

import de.dalbevik.needafile.remote.RemoteServer

fun RemoteServer.toShared(key: SharedHostKey?): SharedConnection = ConnectionExchangeKt.toShared(this, key)
