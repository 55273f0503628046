/*
 * Function object for getServers that decrypts each secret field through the CryptoHelper instance
 * supplied as receiver.
 */
package de.dalbevik.needafile.remote;

import de.dalbevik.needafile.security.CryptoHelper;

import unnamed.FunctionReferenceBase;
import unnamed.UnaryFunction;

final class RemoteServersStore$getServers$1 extends FunctionReferenceBase implements UnaryFunction {
    public RemoteServersStore$getServers$1(Object o) {
        // Records the bound reference to CryptoHelper.decrypt; the receiver is the object passed
        // here.
        super(1, o, CryptoHelper.class, "decrypt", "decrypt(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    public final String invoke(String s) {
        return ((CryptoHelper) receiver).decrypt(s);
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry used through UnaryFunction; a non-String argument throws
        // ClassCastException.
        return invoke((String) o);
    }
}
