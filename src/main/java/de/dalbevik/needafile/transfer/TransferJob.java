/*
 * Defines a unit of transfer work. Its run method takes two callbacks and may fail with an archive
 * error or a cancellation. It reports the outcome as a Result holding the item count, the changed
 * files and the bytes.
 */
package de.dalbevik.needafile.transfer;

import de.dalbevik.needafile.archive.ArchiveException;
import de.dalbevik.needafile.remote.TransferCancelledException;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ConstructorMarker;

public interface TransferJob {

    Result run(Function0<Boolean> unitCallback, Function1<? super TransferProgress, Unit> function1) throws ArchiveException, TransferCancelledException;

    public static final class Result {

        public static final int $stable = 8;
        private final List<File> changed;
        private final int itemCount;
        private final long bytes;

        /**
         * The list is stored as given, so later changes to it stay visible through getChanged.
         */
        public Result(int i, List<? extends File> list, long j) {
            this.itemCount = i;
            this.changed = (List<File>) list;
            this.bytes = j;
        }

        public Result(int i, List<? extends File> list) {
            this(i, list, 0L);
        }

        /**
         * Default-argument constructor: when i2 has the 4 bit set, bytes becomes 0 whatever j
         * holds. The marker argument is not read.
         */
        public Result(int i, List list, long j, int i2, ConstructorMarker constructorMarker) {
            this(i, list, (i2 & 4) != 0 ? 0L : j);
        }

        public final long getBytes() {
            return this.bytes;
        }

        public final List<File> getChanged() {
            return this.changed;
        }

        public final int getItemCount() {
            return this.itemCount;
        }
    }
}
