package unnamed;

/** sshj's PrivateKeyStringResource: a private key given as text. */
public final class StringKeyResource {
    final String text;

    public StringKeyResource(String text, byte kind) {
        this.text = text;
    }
}
