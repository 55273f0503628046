/*
 * Runs one of thirty composable or layout bodies as a three-argument function, picked by the kind
 * byte given at construction. Kinds 0 and 1 are measure blocks: they measure the content with a
 * bound enlarged by twice a 10dp inset, then report a size reduced by the same amount, so the
 * content overhangs the layout on both sides of one axis. Kinds 19, 20 and 22 are inline
 * composable bodies that build a dirty mask and then either run or skip their group. Kind 7 reads
 * the default color spring inside a replace group. The other kinds cast the three arguments and
 * forward them to a generated composable.
 */
package unnamed;

import com.materialkolor.ktx.ColorKt;

import de.dalbevik.design.components.ComposableSingletons$AppScaffoldKt;
import de.dalbevik.design.components.ComposableSingletons$ColorPickerKt;
import de.dalbevik.design.components.ComposableSingletons$DialogsKt;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.settings.AppearanceSettingsKt;
import de.dalbevik.design.settings.ComposableSingletons$AppearanceSettingsKt;
import de.dalbevik.design.theme.DesignStyle;
import de.dalbevik.design.theme.ThemeMode;
import de.dalbevik.needafile.about.ComposableSingletons$AboutActivityKt;
import de.dalbevik.needafile.archive.ArchiveSheetsKt;
import de.dalbevik.needafile.archive.ComposableSingletons$ArchiveSheetsKt;
import de.dalbevik.needafile.backup.BackupDialogsKt;
import de.dalbevik.needafile.backup.BackupSection;
import de.dalbevik.needafile.files.ComposableSingletons$FileBrowserPageKt;
import de.dalbevik.needafile.settings.ComposableSingletons$AppIconSettingsKt;
import de.dalbevik.needafile.viewer.document.ComposableSingletons$DocumentViewerActivityKt;

public final class ComposableLambdaFactory implements Function3 {
    /**
     * Chooses the case in invoke; any value above 28 falls to the dialog button content.
     */
    public final byte kind;

    public ComposableLambdaFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                // Lets the content reach 10dp past both horizontal edges
                MeasureScope scope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                Constraints constraints = (Constraints) p3;
                // The inset is rounded once and then doubled, so the measured and reported sizes
                // differ by exactly doubleInset: at a density of 2.5, 10dp rounds to 25px, the
                // measurement offset is 50px, and the reported width is the placeable width minus
                // 50.
                int inset = scope.roundToPx(10.0F);
                int doubleInset = inset * 2;
                Placeable placeable = measurable.measure(ConstraintsOffsets.offset(doubleInset, 0, constraints.value));
                // The layout reports a width smaller than the placeable by doubleInset and keeps
                // its height; the placement block receives the inset and mode 1.
                return scope.layout(placeable.width - doubleInset, placeable.height, EmptyMap.INSTANCE, new PlacementBlock(placeable, inset, (byte) 1));
            }
            case 1: {
                // Lets the content reach 10dp past both vertical edges
                MeasureScope scope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                Constraints constraints = (Constraints) p3;
                int inset = scope.roundToPx(10.0F);
                int doubleInset = inset * 2;
                // Same scheme as kind 0 with the axes swapped: the vertical bound gets the offset,
                // and the reported height is reduced by doubleInset.
                Placeable placeable = measurable.measure(ConstraintsOffsets.offset(0, doubleInset, constraints.value));
                return scope.layout(placeable.width, placeable.height - doubleInset, EmptyMap.INSTANCE, new PlacementBlock(placeable, inset, (byte) 0));
            }
            case 2: return AppearanceSettingsKt.themeModeOption(((ThemeMode) p1), (Composer) p2, (Integer) p3);
            case 3: return AppearanceSettingsKt.designStyleOption(((DesignStyle) p1), (Composer) p2, (Integer) p3);
            case 4: return ArchiveSheetsKt.sizeOption(((Long) p1), (Composer) p2, (Integer) p3);
            case 5: return ArchiveSheetsKt.formatOption(((ArchiveFormat) p1), (Composer) p2, (Integer) p3);
            case 6: return BackupDialogsKt.sectionOption(((BackupSection) p1), (Composer) p2, (Integer) p3);
            case 7: {
                ComposerImpl composer = (ComposerImpl) p2;
                // The read happens inside a replace group opened with this key and closed by
                // end(false), so the start and end calls must stay paired.
                composer.startReplaceGroup(-1885765762);
                SpringSpec defaultColorSpring = ColorKt.getDefaultColorSpring();
                composer.end(false);
                return defaultColorSpring;
            }
            case 8: return ComposableSingletons$AboutActivityKt.columnContent(((ColumnScope) p1), (Composer) p2, (Integer) p3);
            case 9: return ComposableSingletons$AboutActivityKt.positionedRowContent(((RowPosition) p1), (Composer) p2, (Integer) p3);
            case 10: return ComposableSingletons$AboutActivityKt.itemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 11: return ComposableSingletons$AppIconSettingsKt.itemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 12: return ComposableSingletons$AppIconSettingsKt.headerContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 13: return ComposableSingletons$AppScaffoldKt.actionContent(((RowScope) p1), (Composer) p2, (Integer) p3);
            case 14: return ComposableSingletons$AppScaffoldKt.navigationContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 15: return ComposableSingletons$AppearanceSettingsKt.buttonContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 16: return ComposableSingletons$AppearanceSettingsKt.rowContent(((RowPosition) p1), (Composer) p2, (Integer) p3);
            case 17: return ComposableSingletons$ArchiveSheetsKt.confirmButtonContent(((RowScope) p1), (Composer) p2, (Integer) p3);
            case 18: return ComposableSingletons$ArchiveSheetsKt.dismissButtonContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 19: {
                BinaryFunction content = (BinaryFunction) p1;
                Composer cInput = (Composer) p2;
                int iInput = (Integer) p3;
                // When the caller's mask says nothing about the argument (bits under mask 6 are
                // clear), the composer is asked whether the content instance changed, which adds 4
                // if it did and 2 if it did not.
                if ((iInput & 6) == 0) iInput |= ((ComposerImpl) cInput).changedInstance(content) ? 4 : 2;

                // shouldRun is false only for the pattern 18, meaning the argument is unchanged,
                // bit 4 is set and no force bit is present: a mask of 2 | 16 = 18 allows a skip,
                // while 4 | 16 = 20 or 18 | 1 = 19 does not.
                boolean shouldRun = ((iInput & 19) != 18);
                int forceBit = iInput & 1;
                ComposerImpl composer = (ComposerImpl) cInput;

                if (composer.shouldExecute(forceBit, shouldRun)) {
                    // Only the bits under mask 14 of the dirty value are passed on to the content.
                    content.invoke(composer, iInput & 14);
                } else {
                    // Skipping leaves the group that was composed before in place.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 20: {
                // Identical to kind 19: the same dirty-mask check, then the content is either run
                // or skipped.
                BinaryFunction content = (BinaryFunction) p1;
                Composer cInput = (Composer) p2;
                int iInput = (Integer) p3;
                if ((iInput & 6) == 0) iInput |= ((ComposerImpl) cInput).changedInstance(content) ? 4 : 2;

                boolean shouldRun = ((iInput & 19) != 18);
                int forceBit = iInput & 1;
                ComposerImpl composer = (ComposerImpl) cInput;

                if (composer.shouldExecute(forceBit, shouldRun)) {
                    content.invoke(composer, iInput & 14);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 21: return ComposableSingletons$ColorPickerKt.buttonContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 22: {
                ColorValue color = (ColorValue) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;

                int dirty = changed;

                if ((changed & 6) == 0) {
                    // Unlike kinds 19 and 20, this case checks the color with changed rather than
                    // changedInstance.
                    dirty |= ((ComposerImpl) composer).changed(color) ? 4 : 2;
                }

                boolean shouldRun = (dirty & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;

                if (composerImpl.shouldExecute(dirty & 1, shouldRun)) {
                    // The modifiers are chained in this order: padding, then full width, then a
                    // fixed height of Dimens.itemHeight; the background is added on the next line.
                    Modifier modifier = SizeKt.height(SizeKt.fillMaxWidth(LayoutHelpers.padding(ModifierCompanion.INSTANCE, 0.0F, Dimens.itemPadding, 1), 1.0F), Dimens.itemHeight);
                    // The spacer has no content of its own and shows only the color's value as a
                    // circle-shaped background.
                    SpacerKt.spacer(BackgroundKt.background(modifier, color.value, LayoutHelpers.circleShape), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 23: return ComposableSingletons$DialogsKt.buttonContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 24: return ComposableSingletons$DocumentViewerActivityKt.buttonContent(((RowScope) p1), (Composer) p2, (Integer) p3);
            case 25: return ComposableSingletons$FileBrowserPageKt.visibilityContent((AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            case 26: return ComposableSingletons$FileBrowserPageKt.toolbarButtonContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 27: return ComposableSingletons$FileBrowserPageKt.sheetButtonContent(((RowScope) p1), (Composer) p2, (Integer) p3);
            case 28: return ComposableSingletons$FileBrowserPageKt.menuButtonContent(((RowScope) p1), (Composer) p2, (Integer) p3);
            default:
                // Catches every kind not listed above, not only 29.
                return ComposableSingletons$FileBrowserPageKt.dialogButtonContent(((RowScope) p1), (Composer) p2, (Integer) p3);
        }
    }
}
