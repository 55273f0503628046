/*
 * Deferred call that forwards captured arguments to one of two static task runners, chosen by a
 * state byte that each constructor fixes. The FileOperations constructor sets state 0 and stores a
 * Set in extra; the LocalCopy constructor sets state 1 and stores a name in extra. invoke casts
 * owner and extra back by state, so the field contents must match the state.
 */
package unnamed;

import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.files.LocalCopy;

import java.util.List;
import java.util.Set;

public final class FileTaskCallable implements NullaryCallback {
    // 0 runs a file operation, 1 runs a local copy
    public final byte state;
    public final List items;
    /**
     * A FileOperations in state 0, a LocalCopy in state 1.
     */
    public final Object owner;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final NullaryCallback callback;
    /**
     * A Set in state 0, a String name in state 1.
     */
    public final Object extra;

    public FileTaskCallable(List items, FileOperations operations, String text, boolean firstFlag, boolean secondFlag, NullaryCallback callback, Set set) {
        this.state = (byte) 0;
        this.items = items;
        this.owner = operations;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.extra = set;
    }

    @Override
    public final Object invoke() {
        byte b = this.state;
        Object extra = this.extra;
        Object owner = this.owner;
        // Only 0 and 1 are ever assigned, so the default branch means state 1.
        switch (b) {
            case 0:
                {
                    FileOperations operations = (FileOperations) owner;
                    NullaryCallback callback = this.callback;
                    Set set = (Set) extra;
                    return FileOperations.runOperation(items, operations, text, firstFlag, this.secondFlag, callback, set);
                }
            default:
                {
                    LocalCopy copy = (LocalCopy) owner;
                    String name = (String) extra;
                    boolean secondFlag = this.secondFlag;
                    NullaryCallback callback = this.callback;
                    // The copy runner takes firstFlag before text, unlike the operation runner.
                    return LocalCopy.runCopy(items, firstFlag, text, copy, name, secondFlag, callback);
                }
        }
    }

    public FileTaskCallable(List items, boolean firstFlag, String text, LocalCopy copy, String name, boolean secondFlag, NullaryCallback callback) {
        this.state = (byte) 1;
        this.items = items;
        this.firstFlag = firstFlag;
        this.text = text;
        this.owner = copy;
        this.extra = name;
        this.secondFlag = secondFlag;
        this.callback = callback;
    }
}
