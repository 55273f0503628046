/*
 * Signals that an archive cannot be changed, carrying the archive_read_only message and no format
 * arguments.
 */
package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.errors.LocalizedException;

public final class ReadOnlyArchiveException extends LocalizedException {
   public static final int $stable = LocalizedException.$stable;

   public ReadOnlyArchiveException() {
      // The null and the 4 are passed as the parent's third argument and flag value; the exact
      // meaning is defined by LocalizedException.
      super(R.string.archive_read_only, new Object[0], null, 4, null);
   }
}
