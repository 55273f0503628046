/*
 * Runs one of two jobs, picked by the kind byte that each constructor sets. Kind 1 passes stored
 * file-operation arguments to FileOperations.transferIntoResolved. Kind 0 measures and publishes
 * text inside a nested mutable snapshot, under a trace section, and commits the snapshot's changes
 * afterwards. The fields are typed Object so that both constructors can store their different
 * arguments in the same slots. run casts the fields back according to kind.
 */
package unnamed;

import android.os.Trace;

import de.dalbevik.needafile.files.FileOperations;

import java.util.List;
import java.util.Set;

public final class BackgroundMeasureTask implements Runnable {

    /**
     * Set to 0 by the text constructor and 1 by the file constructor; run takes the file branch
     * for every value other than 0.
     */
    public final byte kind;

    /**
     * Holds a TextStyle when kind is 0 and a FileOperations when kind is 1; snapshotState,
     * callbacks and scope are shared between the two kinds in the same way.
     */
    public final Object style;

    public final Object snapshotState;

    public final String measureName;

    public final Object callbacks;

    public final Object scope;

    public final boolean enabled;

    public BackgroundMeasureTask(TextStyle style, SnapshotState snapshotState, String measureName, Callbacks callbacks, MeasureScope scope, boolean enabled) {
        kind = 0;
        this.style = style;
        this.snapshotState = snapshotState;
        this.measureName = measureName;
        this.callbacks = callbacks;
        this.scope = scope;
        this.enabled = enabled;
    }

    /**
     * Maps its arguments onto the shared fields: operations into style, the resolved list into
     * snapshotState, the unresolved string into measureName and the set into callbacks.
     */
    public BackgroundMeasureTask(FileOperations operations, List resolved, String unresolved, Set callbacks, boolean enabled, Action scope) {
        kind = 1;
        this.style = operations;
        this.snapshotState = resolved;
        this.measureName = unresolved;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.scope = scope;
    }

    @Override
    public final void run() {
        Object scope;
        Object callbacks;
        Object snapshotState;
        Object style;

        switch (kind) {

            default:

                scope = this.scope;
                callbacks = this.callbacks;
                snapshotState = this.snapshotState;
                style = this.style;

                // These casts only succeed because kind 1 is set solely by the constructor that
                // stored these exact types.
                FileOperations operations = (FileOperations) style;
                List resolved = (List) snapshotState;
                String unresolved = measureName;
                Set callbacks0 = (Set) callbacks;
                boolean enabled = this.enabled;
                Action scope0 = (Action) scope;

                FileOperations.transferIntoResolved(operations, resolved, unresolved, callbacks0, enabled, scope0);
                break;

            case 0:

                scope = this.scope;
                callbacks = this.callbacks;
                snapshotState = this.snapshotState;
                style = this.style;

                TextStyle textStyle = (TextStyle) style;
                SnapshotState state = (SnapshotState) snapshotState;
                String unresolved0 = measureName;
                Callbacks callbacks1 = (Callbacks) callbacks;
                MeasureScope scope1 = (MeasureScope) scope;
                boolean enabled0 = this.enabled;

                // The section is opened before the try, and the outer finally closes it on every
                // path, including the exception thrown below.
                Trace.beginSection("BackgroundTextMeasurement");

                try {
                    // A child snapshot can only be taken from a MutableSnapshot; for any other
                    // current snapshot takeMutable is skipped, and the resulting null is turned
                    // into the exception below.
                    Snapshot current = Snapshots.current();
                    MutableSnapshot snapshot;
                    if (current instanceof MutableSnapshot) {
                        snapshot = (MutableSnapshot) current;
                    } else {
                        snapshot = null;
                    }
                    MutableSnapshot mutableSnapshot = snapshot != null
                            ? snapshot.takeMutable(null, null)
                            : null;

                    if (mutableSnapshot == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }

                    try {
                        // enter makes the child snapshot current on this thread, and restore in
                        // finally puts the previous one back even if measuring throws.
                        Snapshot previous = mutableSnapshot.enter();
                        try {
                            TextStyle resolvedStyle = Animations.bindLayout(textStyle, state);
                            TextMeasurer textMeasurer = new TextMeasurer(unresolved0, resolvedStyle, EmptyList.INSTANCE, EmptyList.INSTANCE, scope1, callbacks1, enabled0);
                            textMeasurer.measureAll();
                            textMeasurer.publish();
                        } finally {
                            Snapshot.restore(previous);
                        }
                    } catch (Throwable e) {
                        // When measuring fails, the child is disposed without applying its changes
                        // and the error is rethrown, so the commit below runs only after a
                        // successful measurement.
                        mutableSnapshot.dispose();
                        throw e;
                    }
                    // Changes are committed before dispose; dispose still runs if the commit
                    // throws.
                    try {
                        mutableSnapshot.applyChanges().commit();
                    } finally {
                        mutableSnapshot.dispose();
                    }
                } finally {
                    Trace.endSection();
                }
                break;
        }
    }
}
