package de.dalbevik.needafile.exchange;

import de.dalbevik.needafile.remote.RemoteServer;

import unnamed.Strings;

public final class ConnectionExchangeKt {
   public static final SharedConnection toShared(RemoteServer server, SharedHostKey key) {
      // Auth type 1 is key authentication; the password is then left empty, otherwise the key fields are.
      boolean keyAuth = server.getAuthType() == 1;
      // The name, host, username and private key are trimmed; the password and passphrase are
      // passed exactly as stored.
      return new SharedConnection(Strings.trim(server.getName()).toString(), Strings.trim(server.getHost()).toString(), server.getPort(), Strings.trim(server.getUsername()).toString(), keyAuth ? SharedConnection.Auth.KEY : SharedConnection.Auth.PASSWORD, keyAuth ? "" : server.getPassword(), keyAuth ? Strings.trim(server.getPrivateKey()).toString() : "", keyAuth ? server.getPassphrase() : "", key);
   }
}
