/*
 * Bundles up to six captured values and a kind byte into one single-argument function, so one
 * class can stand in for many different callbacks. When invoked, it casts the captured values back
 * to their real types and forwards them, together with the argument, to the body selected by kind.
 * The bodies cover joining a split zip before extraction, extracting all entries, decompressing
 * before tar extraction, compression settings rows, backup export after the file is created,
 * placing box children, running an archive job, and rename mode rows. Each typed constructor fixes
 * kind and stores its values in the slots its branch reads back.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.needafile.archive.ArchiveExtractor;
import de.dalbevik.needafile.archive.ArchiveKind;
import de.dalbevik.needafile.archive.ArchiveSheetsKt;
import de.dalbevik.needafile.backup.BackupDialogsKt;
import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.files.RenameManySheetKt;
import de.dalbevik.needafile.transfer.TransferJob;
import de.dalbevik.needafile.transfer.TransferKind;

import java.io.File;
import java.util.List;

public final class ArchiveOperation implements UnaryFunction {
   // Selects which captured operation invoke runs.
   public final byte kind;
   /**
    * Untyped capture slots. What each slot holds depends on kind, and each constructor must fill
    * the slots exactly as its invoke branch casts them, or invoke fails with a ClassCastException.
    */
   public final Object third;
   public final Object first;
   public final Object second;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;

   /**
    * Kind 4 is the backup export. onDone goes into fifth and status into sixth, matching the
    * parameter order of the case 4 call.
    */
   public ArchiveOperation(ScopeHandle scope, MutableValue state, Context context, MutableValue target, StatusHost status, Action onDone) {
      this.kind = 4;
      this.first = scope;
      this.second = state;
      this.third = context;
      this.fourth = target;
      this.sixth = status;
      this.fifth = onDone;
   }

   @Override
   public final Object invoke(Object argument) {
      // Every branch passes the argument as the last parameter, cast to that branch's expected
      // type: File, SettingsGroupScope, Uri, PlacementContext or Boolean.
      switch (this.kind) {
         case 0:
            return ArchiveExtractor.joinSplitZipThenExtract$lambda$74((File) first, (ArchiveExtractor) third, (File) second, (String) fourth, (Action) fifth, (UnaryFunction) sixth, (File) argument);
         case 1:
            return ArchiveExtractor.extractAllInto$lambda$74((ArchiveExtractor) third, (File) first, (ArchiveKind) second, (String) fourth, (Action) fifth, (UnaryFunction) sixth, (File) argument);
         case 2:
            return ArchiveExtractor.decompressThenExtractTar$lambda$74((ArchiveExtractor) third, (File) first, (ArchiveKind) fourth, (Action) fifth, (File) second, (UnaryFunction) sixth, (File) argument);
         case 3:
            return ArchiveSheetsKt.compressSettingsRows$lambda$1((MutableValue) first, (String) fourth, (String) second, (Context) third, (MutableValue) fifth, (MutableValue) sixth, (SettingsGroupScope) argument);
         case 4:
            return BackupDialogsKt.ExportBackupFileCreated$lambda$14((ScopeHandle) first, (MutableValue) second, (Context) third, (MutableValue) fourth, (StatusHost) sixth, (Action) fifth, (Uri) argument);
         case 5: {
            PlacedItem[] items = (PlacedItem[]) first;
            List measured = (List) second;
            DirectionalScope scope = (MeasureContext) third;
            IntBox widthRef = (IntBox) fourth;
            IntBox heightRef = (IntBox) fifth;
            AlignmentHolder alignmentHolder = (AlignmentHolder) sixth;
            PlacementContext placement = (PlacementContext) argument;
            // index walks measured in step with items, so measured needs at least as many entries
            // as items. Width, height and alignment are read from their holders at invoke time,
            // not at capture, so later changes to those holders are seen.
            int index = 0;
            for (PlacedItem item : items) {
               BoxPlacement.placeChild(placement, item, (MeasuredChild) measured.get(index), scope.getLayoutDirection(), widthRef.value, heightRef.value, alignmentHolder.alignment);
               index++;
            }
            return UnitValue.INSTANCE;
         }
         case 6:
            return FileOperations.runArchiveJob$lambda$10((FileOperations) first, (TransferKind) second, (List) third, (String) fourth, (TransferJob) fifth, (UnaryFunction) sixth, (Boolean) argument);
         default:
            // Any kind outside 0 to 6 lands here. Only the general constructor can produce such a
            // kind.
            return RenameManySheetKt.modeOptionsRows$lambda$9((MutableValue) first, (MutableValue) second, (MutableValue) third, (MutableValue) fourth, (MutableValue) fifth, (MutableValue) sixth, (SettingsGroupScope) argument);
      }
   }

   /**
    * Kind 3 stores format in fourth and name in second, which is the reverse of their parameter
    * order, because case 3 reads them that way.
    */
   public ArchiveOperation(MutableValue state, String format, String name, Context context, MutableValue level, MutableValue password) {
      this.kind = 3;
      this.first = state;
      this.fourth = format;
      this.second = name;
      this.third = context;
      this.fifth = level;
      this.sixth = password;
   }

   /**
    * Kind 2 stores archiveKind in fourth and target in second, as case 2 casts them.
    */
   public ArchiveOperation(ArchiveExtractor extractor, File archive, ArchiveKind archiveKind, Action onProgress, UnaryFunction onResult, File target) {
      this.kind = 2;
      this.third = extractor;
      this.first = archive;
      this.fourth = archiveKind;
      this.fifth = onProgress;
      this.second = target;
      this.sixth = onResult;
   }

   /**
    * Kind 1 stores archiveKind in second and password in fourth.
    */
   public ArchiveOperation(ArchiveExtractor extractor, File archive, ArchiveKind archiveKind, String password, Action onProgress, UnaryFunction onResult) {
      this.kind = 1;
      this.third = extractor;
      this.first = archive;
      this.second = archiveKind;
      this.fourth = password;
      this.fifth = onProgress;
      this.sixth = onResult;
   }

   /**
    * Kind 0 stores the output target in second.
    */
   public ArchiveOperation(ArchiveExtractor extractor, File archive, String password, Action onProgress, UnaryFunction onResult, File target) {
      this.kind = 0;
      this.first = archive;
      this.third = extractor;
      this.second = target;
      this.fourth = password;
      this.fifth = onProgress;
      this.sixth = onResult;
   }

   /**
    * Kinds 5 and 6, and the default branch, can only be reached through this constructor. The
    * caller must put the values in the slot order that branch casts.
    */
   public ArchiveOperation(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }
}
