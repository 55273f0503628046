/*
 * Holds an opened IInArchive together with the VolumeCallback that supplies its volumes, so that
 * one close releases both.
 */
package de.dalbevik.needafile.archive;

import java.io.Closeable;

import net.sf.sevenzipjbinding.IInArchive;

public final class OpenedArchive implements Closeable {
   public static final int $stable = 8;
   private final IInArchive archive;
   private final VolumeCallback volumes;

   public OpenedArchive(IInArchive archive, VolumeCallback volumes) {
      archive.getClass();
      volumes.getClass();
      this.archive = archive;
      this.volumes = volumes;
   }

   public final IInArchive getArchive() {
      return this.archive;
   }

   @Override
   public void close() {
      try {
         try {
            this.archive.close();
         } finally {
            // The volumes are closed in a finally, so they are released even when closing the
            // archive throws; an exception from either one escapes through rethrow$ without being
            // wrapped.
            this.volumes.closeAll();
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * The unchecked cast to the generic T lets a checked exception leave close(), which declares
    * none, as the very same Throwable object.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
