/*
 * Defers one of three ServerEditorKt row composables for a fixed form and editor context, chosen
 * by kind, until it is invoked with a row scope, a composer and changed flags.
 */
package unnamed;

import de.dalbevik.design.components.RowPosition;
import de.dalbevik.needafile.servers.ServerEditorKt;
import de.dalbevik.needafile.servers.ServerForm;

public final class ServerEditorInvoker implements TernaryFunction {

  public final byte kind;

  public final ServerForm form;
  public final EditorContext editorContext;

  public ServerEditorInvoker(ServerForm form, EditorContext editorContext, byte kind) {
    this.kind = kind;
    this.form = form;
    this.editorContext = editorContext;
  }

  @Override
  public final Object invoke(final Object rowScope, final Object composer, final Object changed) {
    // Kind 0 selects shareRow, kind 1 domainRow, and any other value initialPathRow. changed must
    // be a Number and is unboxed to int.
    switch (kind) {
      default:
        return ServerEditorKt.initialPathRow(form, editorContext, (RowPosition) rowScope, (ComposerHandle) composer, ((Number) changed).intValue());
      case 1:
        return ServerEditorKt.domainRow(form, editorContext, (RowPosition) rowScope, (ComposerHandle) composer, ((Number) changed).intValue());
      case 0:
        return ServerEditorKt.shareRow(form, editorContext, (RowPosition) rowScope, (ComposerHandle) composer, ((Number) changed).intValue());
    }
  }
}
