/*
 * Three-argument function object that holds an entry group and a browser model and forwards to one
 * of two page functions, chosen by its kind byte. Kind 0 calls fileBrowserPageGroup with the first
 * argument cast to PageGroupScope. Every other kind calls groupEntryList with the first argument
 * cast to EntryListScope. In both cases the second and third arguments are cast to ComposeContext
 * and Integer, so callers must pass those types.
 */
package unnamed;

import de.dalbevik.needafile.files.EntryGroup;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FileBrowserPageKt;

public final class FileBrowserLambda implements TernaryFunction {
  public final byte kind;
  public final EntryGroup group;
  public final FileBrowserModel model;

  public FileBrowserLambda(EntryGroup group, FileBrowserModel model, byte kind) {
    this.kind = kind;
    this.group = group;
    this.model = model;
  }

  @Override
  public Object invoke(Object arg1, Object arg2, Object arg3) {
    switch (kind) {
      case 0:
        {
          EntryGroup group = this.group;
          FileBrowserModel model = this.model;
          return FileBrowserPageKt.fileBrowserPageGroup(group, model, (PageGroupScope) arg1, (ComposeContext) arg2, (Integer) arg3);
        }
      default:
        {
          EntryGroup group = this.group;
          FileBrowserModel model = this.model;
          return FileBrowserPageKt.groupEntryList(group, model, (EntryListScope) arg1, (ComposeContext) arg2, (Integer) arg3);
        }
    }
  }
}
