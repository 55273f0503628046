/*
 * Holds the password dialog's six states: input, wrong flag, password, ask flag, loading flag and
 * attempt counter. When Compose invokes it as a three-argument lambda, it hands them, with the
 * composer and change flags, to the dialog body in the PDF content code.
 */
package unnamed;

import de.dalbevik.needafile.viewer.document.PdfContentKt;

/** The body of PdfContent's password dialog (its ColumnScope unread). */
public final class PasswordContentLambda implements kotlin.jvm.functions.Function3 {
    private final MutableState input;
    private final MutableState wrong;
    private final MutableState password;
    private final MutableState askPassword;
    private final MutableState loading;
    private final MutableIntState attempt;

    public PasswordContentLambda(MutableState input, MutableState wrong, MutableState password, MutableState askPassword, MutableState loading, MutableIntState attempt) {
        this.input = input;
        this.wrong = wrong;
        this.password = password;
        this.askPassword = askPassword;
        this.loading = loading;
        this.attempt = attempt;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The column scope argument is not read, the change flags arrive boxed as a Number and are
        // unboxed to int, and null goes in the slot after the attempt counter.
        return PdfContentKt.dispatchPasswordDialog(input, wrong, password, askPassword, loading, attempt, null, (Composer) composer, ((Number) changed).intValue());
    }
}
