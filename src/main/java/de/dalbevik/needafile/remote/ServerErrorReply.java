/*
 * Implemented by failures that carry a server reply, letting callers ask whether the failure is
 * temporary.
 */
package de.dalbevik.needafile.remote;

// Failure carrying an error reply from the server.
public interface ServerErrorReply {
    boolean isTemporary();
}
