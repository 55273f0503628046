/*
 * Immutable holder of two strings, password and repeated, and a flag, isComplete, all fixed at
 * construction. The class is package-private, so only code in this package can build or read it.
 */
package de.dalbevik.needafile.vault;

final class NewPasswordErrors {
    private final boolean isComplete;

    private final String password;
    private final String repeated;

    public NewPasswordErrors(String password, String repeated, boolean isComplete) {
        this.password = password;
        this.repeated = repeated;
        this.isComplete = isComplete;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getRepeated() {
        return this.repeated;
    }

    public final boolean isComplete() {
        return this.isComplete;
    }
}
