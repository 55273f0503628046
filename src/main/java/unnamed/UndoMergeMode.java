/*
 * Ways a recorded edit can combine with the existing undo history.
 */
package unnamed;

public enum UndoMergeMode {
   MergeIfPossible,
   ClearHistory,
   NeverMerge;
}
