/*
 * A single BinaryFunction class that stands in for several composable call sites, selected by a
 * kind byte. invoke takes a Composer and a changed-flags Integer, then forwards the three captured
 * objects and two ints to the matching UI function. Each constructor decides how its arguments map
 * onto first, second and third, so the kind and the slot order must agree with the casts invoke
 * makes. Kinds 0 to 6 have explicit cases, and any other value falls to the sheet-loading call.
 */
package unnamed;

import de.dalbevik.design.components.CardStatus;
import de.dalbevik.design.components.DetailsKt;
import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.components.SelectionCardKt;
import de.dalbevik.design.components.SheetsKt;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FileBrowserPageKt;
import de.dalbevik.needafile.viewer.FileFacts;
import de.dalbevik.needafile.viewer.document.DocumentViewerActivityKt;
import de.dalbevik.needafile.viewer.document.ViewerDocument;

public final class ComposableLambda implements BinaryFunction {
    /**
     * Set to 6 or 5 by the first two constructors, and passed in by the last two.
     */
    public final byte kind;
    public final int numberA;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int numberB;

    /**
     * Builds a kind 6 lambda for the selection-card header. first and second hold the heading
     * strings, and third holds the Action.
     */
    public ComposableLambda(int numberA, String first, String second, Action third, int numberB) {
        this.kind = 6;
        this.numberA = numberA;
        this.first = first;
        this.second = second;
        this.third = third;
        this.numberB = numberB;
    }

    /**
     * Builds a kind 5 lambda. numberA carries the initial visibility, and numberB holds flags that
     * invoke ORs with 1 before forwarding.
     */
    public ComposableLambda(Object statusViewModel, int initialVisibility, DetailsContent detailsContent, ContentLambda onOverlayChange, int i) {
        this.kind = 5;
        this.first = statusViewModel;
        this.numberA = initialVisibility;
        this.second = detailsContent;
        this.third = onOverlayChange;
        this.numberB = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        // Each case casts the slots to the types its target expects. A kind paired with the wrong
        // slot contents fails with ClassCastException.
        switch (this.kind) {
            case 0:
                CardStatus cardStatus = (CardStatus) this.first;
                StatusLabel statusLabel = (StatusLabel) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer2 = (Composer) composerArg;
                int changed0 = (Integer) changedArg;
                return DetailsKt.invokeStatusTile(cardStatus, statusLabel, modifier, this.numberA, this.numberB, composer2, changed0);
            case 1:
                ViewerDocument viewerDocument = (ViewerDocument) this.first;
                FileFacts fileFacts = (FileFacts) this.second;
                Integer num = (Integer) this.third;
                Composer composer3 = (Composer) composerArg;
                int changed1 = (Integer) changedArg;
                return DocumentViewerActivityKt.updateDocumentDetails(viewerDocument, fileFacts, num, this.numberA, this.numberB, composer3, changed1);
            case 2:
                FileBrowserModel fileBrowserModel = (FileBrowserModel) this.first;
                BinaryFunction width = (BinaryFunction) this.second;
                Modifier modifier2 = (Modifier) this.third;
                Composer composer4 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                return FileBrowserPageKt.TabsRow2(fileBrowserModel, width, modifier2, this.numberA, this.numberB, composer4, changed2);
            case 3:
                // For kind 3, the Modifier is read from third and the row content from second,
                // matching how the Modifier-taking constructor fills them.
                RowPosition rowPosition = (RowPosition) this.first;
                Modifier modifier3 = (Modifier) this.third;
                TernaryFunction rowContent = (TernaryFunction) this.second;
                Composer composer5 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                return GroupedListKt.rowTileComposable(rowPosition, modifier3, rowContent, this.numberA, this.numberB, composer5, changed3);
            case 4:
                // Kind 4 follows the same layout, with the title in first, the body in second and
                // the Modifier in third.
                BinaryFunction title = (BinaryFunction) this.first;
                Modifier modifier4 = (Modifier) this.third;
                BinaryFunction bodyContent = (BinaryFunction) this.second;
                Composer composer6 = (Composer) composerArg;
                int changed4 = (Integer) changedArg;
                return de.dalbevik.design.myzel.GroupedListKt.invokeTitleBeside(title, modifier4, bodyContent, this.numberA, this.numberB, composer6, changed4);
            case 5:
                // Kind 5 only null-checks the incoming changed value. It then forwards numberB
                // with bit 1 set through updateChanged, discards the call's result and returns
                // Unit.
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                StringResources.render(this.first, this.numberA, (DetailsContent) this.second, (ContentLambda) this.third, composer, RecomposeFlags.updateChanged(this.numberB | 1));
                return Unit.INSTANCE;
            case 6:
                String heading = (String) this.first;
                String subheading = (String) this.second;
                Action action = (Action) this.third;
                Composer composer7 = (Composer) composerArg;
                int changed6 = (Integer) changedArg;
                return SelectionCardKt.selectionHeadWithRecompose(this.numberA, heading, subheading, action, this.numberB, composer7, changed6);
            default:
                // Any kind outside 0 to 6 lands here, reading first as the sheet title and second
                // as the keyboard config.
                String sheetTitle = (String) this.first;
                Modifier modifier5 = (Modifier) this.third;
                KeyboardConfig keyboardConfig = (KeyboardConfig) this.second;
                Composer composer8 = (Composer) composerArg;
                int changed7 = (Integer) changedArg;
                return SheetsKt.restartLoadingState(sheetTitle, modifier5, keyboardConfig, this.numberA, this.numberB, composer8, changed7);
        }
    }

    /**
     * Puts the Modifier in third, which is where every branch that takes a Modifier reads it.
     */
    public ComposableLambda(Object first, Modifier modifier, Object second, int numberA, int numberB, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = modifier;
        this.second = second;
        this.numberA = numberA;
        this.numberB = numberB;
    }

    /**
     * General form that fills all three slots in order, for kinds whose third slot is not a
     * Modifier, such as kind 1 with its Integer.
     */
    public ComposableLambda(Object first, Object second, Object third, int numberA, int numberB, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.numberA = numberA;
        this.numberB = numberB;
    }
}
