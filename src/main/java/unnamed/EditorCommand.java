/*
 * Gathers several editor actions into one no-argument callback and picks one by commandId. The
 * actions cover selection changes, handle and cursor queries, the toolbar rectangle, clearing
 * focus, visibility, an edit over the whole text, and dismissal. The toolbar case converts both
 * the layout's visible bounds and the selection's bounds into layout-local coordinates and returns
 * where they overlap. Commands that only perform an action return Unit.
 */
package unnamed;

public final class EditorCommand implements NullaryCallback {
   public final byte commandId;
   public final Editor editor;

   public EditorCommand(Editor editor, byte commandId) {
      this.commandId = commandId;
      this.editor = editor;
   }

   @Override
   public final Object invoke() {
      byte commandId = this.commandId;
      Unit unit = Unit.INSTANCE;
      Editor editor = this.editor;
      // Ids 0 to 8 are handled one by one, and any other id falls through to the dismiss branch.
      switch (commandId) {
         case 0:
            return editor.setSelection(true, false);
         case 1:
            return editor.setSelection(false, false);
         case 2:
            return editor.getHandle(false).value;
         case 3: {
            MutableState handleState = editor.handleState;
            EditorState editorState = editor.editorState;
            boolean collapsed = Selection.isCollapsed(editorState.getSelection().selection);
            // A toolbar rect is computed only when the handle mode matches the selection, no
            // position is set and showToolbar is true. Matching means Cursor for a collapsed
            // selection and Selection for a non-collapsed one; in every other case the result is
            // null.
            if ((collapsed && (HandleMode)handleState.getValue() == HandleMode.Cursor
                  || !collapsed && (HandleMode)handleState.getValue() == HandleMode.Selection)
                  && editor.getPosition() == null && (Boolean)editor.showToolbar.getValue()) {
               TextLayoutCoordinates layout = editor.getLayout();
               if (layout != null) {
                  RectF layoutBounds = PointUtils.getLayoutBounds(layout);
                  // Built from the centre of the layout bounds, converted to local coordinates,
                  // together with the height of those bounds.
                  RectF layoutRect = GeometryKt.rectOf(layout.toLocal(layoutBounds.center()), layoutBounds.height());
                  TextLayoutCoordinates coordinates = editor.getLayout();
                  if (coordinates != null) {
                     long selection = editorState.getSelection().selection;
                     RectF selectionRect;
                     if (Selection.isCollapsed(selection)) {
                        RectF visibleRect = editor.getVisibleRect();
                        // A collapsed selection uses the centre and height of the visible rect in
                        // the same way.
                        selectionRect = GeometryKt.rectOf(coordinates.toLocal(visibleRect.center()), visibleRect.height());
                     } else {
                        long start = coordinates.toLocal(editor.getOffset(true));
                        long end = coordinates.toLocal(editor.getOffset(false));
                        ParagraphInfo paragraphs = editor.state.getParagraphs();
                        if (paragraphs == null) {
                           selectionRect = RectF.ZERO;
                        } else {
                           // Positions are packed as x in the high 32 bits and y in the low 32 bits.
                           float startTop = paragraphs.getCursorRect((int)(selection >> 32)).top;
                           // Packs x = 0 into the high half and startTop into the low half,
                           // converts the result to local coordinates and keeps the low half as
                           // the local y of the start.
                           long zeroBits = Float.floatToRawIntBits(0.0F);
                           float startY = Float.intBitsToFloat((int)(coordinates.toLocal(Float.floatToRawIntBits(startTop)
                                 & 4294967295L | zeroBits << 32) & 4294967295L));
                           // The low half of the selection is the end offset, and its cursor top
                           // is converted in the same way.
                           float endTop = paragraphs.getCursorRect((int)(selection & 4294967295L)).top;
                           float endY = Float.intBitsToFloat((int)(coordinates.toLocal((long)Float.floatToRawIntBits(0.0F)
                                 << 32 | Float.floatToRawIntBits(endTop) & 4294967295L) & 4294967295L));
                           int startXBits = (int)(start >> 32);
                           float startX = Float.intBitsToFloat(startXBits);
                           int endXBits = (int)(end >> 32);
                           float left = Math.min(startX, Float.intBitsToFloat(endXBits));
                           float maxX = Math.max(Float.intBitsToFloat(startXBits), Float.intBitsToFloat(endXBits));
                           // Equal x values would make a rectangle of zero width, so one unit is
                           // added: with both ends at x 50, left is 50 and right is 51.
                           float right = left == maxX ? maxX + 1.0F : maxX;
                           float top = Math.min(startY, endY);
                           // The bottom is the larger of the y values of the two local handle
                           // positions.
                           float bottom = Math.max(Float.intBitsToFloat((int)(start & 4294967295L)),
                                 Float.intBitsToFloat((int)(end & 4294967295L)));
                           selectionRect = new RectF(left, top, right, bottom);
                        }
                     }

                     // Rectangles that do not overlap reach the final return and give null.
                     if (selectionRect.overlaps(layoutRect)) {
                        return selectionRect.intersect(layoutRect);
                     }
                  } else {
                     // Reached only when this second getLayout call returns null after the first
                     // one returned a layout.
                     Checks.error("textLayoutCoordinates should not be null.");
                     EasingFunctions.fail();
                  }
               }
            }

            return null;
         }
         case 4:
            return editor.cursorRenderPosition.getValue();
         case 5:
            return editor.editorState.getSelection();
         case 6:
            editor.clearFocus();
            return unit;
         case 7:
            // True when the editor is not hidden.
            return !(Boolean)editor.isHidden.getValue();
         case 8: {
            EditBuffer editBuffer = editor.editorState.buffer;
            // Pending changes are cleared first, and then the whole text, from 0 to its length, is
            // passed to replaceRange. After that the edit is recorded with MergeIfPossible, a
            // change is notified and the buffer's own selection is applied again.
            editBuffer.buffer.getChanges().clear();
            AnnotatedText text = editBuffer.buffer;
            TextEdits.replaceRange(text, 0, text.text.length());
            editBuffer.record(true, UndoMergeMode.MergeIfPossible);
            editBuffer.notifyChange(true);
            editBuffer.setSelection(editBuffer.buffer.selection);
            return unit;
         }
         default: {
            // onDismiss is optional, and when none is set this command only returns Unit.
            NullaryCallback onDismiss = editor.onDismiss;
            if (onDismiss != null) {
               onDismiss.invoke();
            }

            return unit;
         }
      }
   }
}
