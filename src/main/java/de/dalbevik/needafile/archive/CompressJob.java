/*
 * Carries out one compression as a TransferJob. The work depends on the request format. For
 * SEVEN_ZIP, the raw source path strings and the unpacked request options go to SevenZipArchiver.
 * Any other format turns the paths into File objects and passes them, with the whole request, to
 * ZipArchiver. Cancellation checks and progress reports go straight through to the chosen
 * archiver. Either way, the result lists only the destination file.
 */
package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.remote.TransferCancelledException;
import de.dalbevik.needafile.transfer.TransferJob;
import de.dalbevik.needafile.transfer.TransferProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.CollectionHelpers;
import unnamed.Iterables;

public final class CompressJob implements TransferJob {
   /**
    * $stable mirrors CompressRequest's value, because the request is the only field of non-basic
    * type.
    */
   public static final int $stable = CompressRequest.$stable;
   private final List<String> sources;
   private final CompressRequest request;

   public CompressJob(List<String> sources, CompressRequest request) {
      // Both constructor arguments are null-checked at once, so a null shows up here and not later
      // inside run.
      sources.getClass();
      request.getClass();
      this.sources = sources;
      this.request = request;
   }

   @Override
   public TransferJob.Result run(Function0<Boolean> cancelled, Function1<? super TransferProgress, Unit> onProgress) throws ArchiveException, TransferCancelledException {
      cancelled.getClass();
      onProgress.getClass();
      // Only SEVEN_ZIP takes this branch; every other ArchiveKind value is written by the zip
      // archiver.
      if (this.request.getFormat() == ArchiveKind.SEVEN_ZIP) {
         SevenZipArchiver.INSTANCE.create(this.sources, this.request.getDestination(), this.request.getPassword(),
               this.request.getEncryptFileNames(), this.request.getStrength().getSevenZipLevel(), this.request.getSolid(),
               cancelled, onProgress);
      } else {
         ZipArchiver archiver = ZipArchiver.INSTANCE;
         // The list is sized ahead from the source count, so one File per path fills it without
         // resizing.
         List<File> files = new ArrayList<>(Iterables.collectionSizeOrDefault(this.sources));

         for (String source : this.sources) {
            files.add(new File(source));
         }

         // The method reference and the lambda adapt the Kotlin function objects to the parameter
         // types ZipArchiver.create takes; the cast hands each progress value through as a
         // TransferProgress.
         archiver.create(files, this.request, cancelled::invoke, progress -> onProgress.invoke((TransferProgress) progress));
      }

      // The result always names just the destination path, whichever archiver ran; any failure or
      // cancellation has already escaped as an exception by this point.
      return new TransferJob.Result(1, CollectionHelpers.listOf(new File(this.request.getDestination())));
   }
}
