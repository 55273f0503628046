/*
 * Builds the search filter panel as two stacked chip rows: a fixed row of file categories, and
 * below it a row of file-type chips for the selected category that slides to new content when the
 * category changes. SEARCH_CATEGORIES is the shared table both rows read. It fixes the category
 * order and the type choices offered for each category. Clicking a chip never changes state here.
 * The click handlers build a new SearchFilter or null and pass it to the onChange callback, and
 * the caller is expected to feed it back in as searchFilter. The public invoke* methods only
 * forward to the private bodies so that the lambda and click classes can reach them.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.design.components.ChipsKt;
import de.dalbevik.design.theme.MotionKt;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import unnamed.AppIcons;
import unnamed.BodyBuilder;
import unnamed.Borders;
import unnamed.CategoryEntry;
import unnamed.CategoryLambda;
import unnamed.ChipClick;
import unnamed.ChipRowLambda;
import unnamed.ChipRowScope;
import unnamed.ChoiceLambda;
import unnamed.CollectionUtils;
import unnamed.Colors;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicies;
import unnamed.ComposableLambda2;
import unnamed.ComposeAlignments;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.ContentSpec;
import unnamed.ContentTransform;
import unnamed.ContentTransformSpec;
import unnamed.EasingFunctions;
import unnamed.EmptySets;
import unnamed.EmptyValue;
import unnamed.FileIcons;
import unnamed.FilterChip;
import unnamed.FlagUtils;
import unnamed.Icons;
import unnamed.ImageIcons;
import unnamed.LayoutNodes;
import unnamed.ListUtils;
import unnamed.Lists;
import unnamed.MapUtils;
import unnamed.MiscIcons;
import unnamed.Modifier;
import unnamed.Motion;
import unnamed.NullaryCallback;
import unnamed.Objects2;
import unnamed.PointUtils;
import unnamed.Remembers;
import unnamed.RowsUpdateBlock;
import unnamed.ScopeUpdate;
import unnamed.SlideIn;
import unnamed.SlideOut;
import unnamed.SpecArg;
import unnamed.StringResources;
import unnamed.TabRow;
import unnamed.TextUtil;
import unnamed.ThemeColors;
import unnamed.TransformScope;
import unnamed.TransitionFns;
import unnamed.TypeRowLambda;
import unnamed.Unit;
import unnamed.Updater;

/**
 * Holds the stateless composable functions and helpers for the filter rows. All state comes in
 * through the searchFilter argument.
 */
public final class SearchFilterKt {
    /**
     * Ordered table from category to the type chips offered for it. LinkedHashMap keeps insertion
     * order, so the category row shows IMAGES, VIDEOS, AUDIO, DOCUMENTS, ARCHIVES, APPS in that
     * order. OTHER has no entry, so it never gets a category chip.
     */
    private static final LinkedHashMap<FileCategory, List<FileTypeChoice>> SEARCH_CATEGORIES;

    static {
        // Most types match one extension named like their label, built by choices(). Three are
        // built by hand so that one chip covers two extensions: jpg matches jpg and jpeg, heic
        // matches heic and heif, and gz matches gz and tgz. The plus and plusElement calls splice
        // these between the plain choices so the chip order stays as written.
        CategoryEntry[] elements = {new CategoryEntry(FileCategory.IMAGES, CollectionUtils.plus(CollectionUtils.plusElement(CollectionUtils.plus(Lists.listOf(new FileTypeChoice("jpg", ListUtils.setOf(new String[]{"jpg", "jpeg"}))), choices("png", "gif", "webp")), new FileTypeChoice("heic", ListUtils.setOf(new String[]{"heic", "heif"}))), choices("svg", "dng"))), new CategoryEntry(FileCategory.VIDEOS, choices("mp4", "mkv", "webm", "mov", "avi", "3gp")), new CategoryEntry(FileCategory.AUDIO, choices("mp3", "m4a", "flac", "ogg", "opus", "wav", "aac", "amr")), new CategoryEntry(FileCategory.DOCUMENTS, choices("pdf", "txt", "md", "doc", "docx", "odt", "xls", "xlsx", "ods", "ppt", "pptx", "odp", "epub", "csv")), new CategoryEntry(FileCategory.ARCHIVES, CollectionUtils.plus(CollectionUtils.plusElement(choices("zip", "7z", "rar", "tar"), new FileTypeChoice("gz", ListUtils.setOf(new String[]{"gz", "tgz"}))), choices("xz", "bz2"))), new CategoryEntry(FileCategory.APPS, choices("apk", "apks", "xapk"))};
        // The capacity is sized for the six entries in the array above. If a category is added
        // there, this count should grow with it.
        SEARCH_CATEGORIES = new LinkedHashMap<>(MapUtils.mapCapacity(6));
        MapUtils.putAll(SEARCH_CATEGORIES, elements);
    }

    /**
     * Draws the column of both rows. searchFilter may be null, which means no category is picked.
     * Every chip click produces a replacement filter, or null, that is sent to onChange.
     */
    public static final void SearchFilterRows(SearchFilter searchFilter, BodyBuilder onChange, Composer $composer, int $changed) {
        ComposerImpl $composer3 = (ComposerImpl) $composer;
        $composer3.startRestartGroup(-1732903503);
        int $dirty = $changed;
        // The bit test only compares searchFilter against the previous call when the caller's
        // flags do not already say whether it changed. The results for both parameters are merged
        // into $dirty, which then decides below whether the body can be skipped.
        if (($changed & 6) == 0) {
            $dirty |= (($changed & 8) == 0 ? $composer3.changed(searchFilter) : $composer3.changedInstance(searchFilter)) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer3.changedInstance(onChange) ? 32 : 16;
        }
        // If neither argument changed and the composer allows it, the whole body is skipped and
        // the existing UI is kept.
        if ($composer3.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // Two separate emphasized specs are requested. The first drives the slide of the type
            // row and the second drives its size change, as used in createContentTransform.
            FiniteAnimationSpec selectionEnter = MotionKt.emphasizedSpec(0, $composer3, 0, 1);
            FiniteAnimationSpec selectionExit = MotionKt.emphasizedSpec(0, $composer3, 0, 1);
            Modifier top$default = Motion.padding(Borders.fillMaxWidth(Colors.empty, 1.0f), 0.0f, 0.0f, 0.0f, 4.0f, 7);
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(PointUtils.top, ComposeAlignments.start, $composer3, 0);
            int compoundKeyHash$iv = Long.hashCode($composer3.compoundKeyHash);
            CompositionContext localMap = $composer3.currentCompositionLocalMap();
            Modifier materializeModifier$iv = Remembers.materializeModifier($composer3, top$default);
            $composer3.startReusableNode();
            // A new layout node is created only while inserting for the first time. On later
            // passes the existing node is reused, and the setters below just refresh its policy,
            // locals, key hash and modifier.
            if ($composer3.inserting) {
                $composer3.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                $composer3.useNode();
            }
            Updater.set($composer3, ComposeAlignments.setMeasurePolicy, measurePolicy);
            Updater.set($composer3, ComposeAlignments.setCompositionLocalMap, localMap);
            Updater.set($composer3, ComposeAlignments.setCompositeKeyHash, Integer.valueOf(compoundKeyHash$iv));
            Updater.update($composer3);
            Updater.set($composer3, ComposeAlignments.setModifier, materializeModifier$iv);
            Set<FileCategory> keySet = SEARCH_CATEGORIES.keySet();
            // The category row iterates the map's key set, so its order matches SEARCH_CATEGORIES.
            // Each chip is rendered through categoryRow.
            ChipsKt.ChipRow(CollectionUtils.toList(keySet), null, 0, ComposableLambda2.composableLambda(485951457, new ChipRowLambda(searchFilter, onChange, (byte) 13), $composer3), $composer3, 3072, 6);
            // This value is the key of the animated content. Changing category, or clearing the
            // filter to null, triggers the slide transition between type rows.
            FileCategory category = searchFilter != null ? searchFilter.getCategory() : null;
            boolean changed$iv = $composer3.changedInstance(selectionEnter) | $composer3.changedInstance(selectionExit);
            Object it = $composer3.rememberedValue();
            // The transform factory is cached across recompositions. It is rebuilt only when
            // either spec instance changes or when nothing has been stored yet.
            if (changed$iv || it == EmptyValue.INSTANCE) {
                it = new ContentSpec(selectionEnter, selectionExit, (byte) 8);
                $composer3.updateRememberedValue(it);
            }
            TabRow.animatedContent(category, null, (BodyBuilder) it, null, "search_types", null, ComposableLambda2.composableLambda(-1482139864, new TypeRowLambda(searchFilter, onChange, (byte) 2), $composer3), $composer3, 1597440, 42);
            $composer3.end(true);
        } else {
            $composer3.skipToGroupEnd();
        }
        // When a restart scope is returned, its update block re-invokes this function with the
        // same arguments through filterRules.
        ScopeUpdate endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new RowsUpdateBlock(searchFilter, onChange, $changed, (byte) 20);
        }
    }

    /**
     * Renders one category chip. It is active exactly when the current filter's category equals
     * this category, so a null filter leaves every chip inactive.
     */
    private static final Unit categoryRow(SearchFilter searchFilter, BodyBuilder onChange, FileCategory category, Composer $composer, int $changed) {
        if (($changed & 6) == 0) {
            int ordinal = category.ordinal();
            $changed |= ((ComposerImpl) $composer).changedInt(ordinal) ? 4 : 2;
        }
        boolean shouldRun = ($changed & 19) != 18;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            boolean active = (searchFilter != null ? searchFilter.getCategory() : null) == category;
            // The cached click handler captures onChange, active and category. It must be rebuilt
            // if any of them changed, otherwise a click would act on stale state.
            boolean changed$iv = ($changed & 14) == 4 | ($composer2.changed(onChange) | $composer2.changedBoolean(active));
            Object it = $composer2.rememberedValue();
            if (changed$iv || it == EmptyValue.INSTANCE) {
                it = new ChipClick(onChange, active, category, (byte) 3);
                $composer2.updateRememberedValue(it);
            }
            // The two CategoryLambda instances supply, by their flag, the chip's label and its
            // icon slot. They reach categoryLabel and categoryIcon through the public wrappers.
            FilterChip.chip(active, (NullaryCallback) it, ComposableLambda2.composableLambda(-669937068, new CategoryLambda(category, (byte) 0), $composer2), null, false, ComposableLambda2.composableLambda(481558103, new CategoryLambda(category, (byte) 1), $composer2), null, null, null, null, null, $composer2, 196992, 0, 4056);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder used by the row lambda. The other invoke* methods below follow the same
     * pattern.
     */
    public static Unit invokeCategoryRow(SearchFilter searchFilter, BodyBuilder onChange, FileCategory category, Composer $composer, int $changed) {
        return categoryRow(searchFilter, onChange, category, $composer, $changed);
    }

    /**
     * Toggles a category. When z, meaning the chip is active, is true, the filter is cleared to
     * null. Otherwise a fresh filter holding only the category is sent, so any types picked under
     * another category are not carried over. A null category throws NullPointerException from
     * requireNonNull.
     */
    private static final Unit onCategoryToggled(BodyBuilder bodyBuilder, boolean z, FileCategory fileCategory) {
        bodyBuilder.invoke(!z ? new SearchFilter(Objects.requireNonNull(fileCategory)) : null);
        return Unit.INSTANCE;
    }

    public static Unit invokeOnCategoryToggled(BodyBuilder bodyBuilder, boolean z, FileCategory fileCategory) {
        return onCategoryToggled(bodyBuilder, z, fileCategory);
    }

    /**
     * Shows the category's label string resource as plain text.
     */
    private static final Unit categoryLabel(FileCategory category, Composer $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            TextUtil.text(StringResources.stringResource($composer2, category.getLabel()), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, 262142);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeCategoryLabel(FileCategory category, Composer $composer, int $changed) {
        return categoryLabel(category, $composer, $changed);
    }

    /**
     * Draws the category's icon at the theme's icon size.
     */
    private static final Unit categoryIcon(FileCategory category, Composer $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            Icons.icon(null, getIcon(category), 0L, Borders.size(Colors.empty, ThemeColors.iconSize), 48, $composer2, 8);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeCategoryIcon(FileCategory category, Composer $composer, int $changed) {
        return categoryIcon(category, $composer, $changed);
    }

    /**
     * Maps each category to its icon. OTHER has an icon here even though it has no chip in
     * SEARCH_CATEGORIES.
     */
    private static final ImageVector getIcon(FileCategory category) {
        switch (category) {
            case IMAGES:
                return ImageIcons.imageIcon();
            case VIDEOS:
                return FileIcons.videoIcon();
            case AUDIO:
                return MiscIcons.audioIcon();
            case DOCUMENTS:
                return Remembers.documentIcon();
            case ARCHIVES:
                return FileIcons.archiveIcon();
            case APPS:
                return AppIcons.appsIcon();
            case OTHER:
                return MiscIcons.otherIcon();
            default:
                EasingFunctions.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Builds the transition used by the animated type row. It pairs a slide-in with a slide-out
     * and attaches a size-transform spec made from exit.
     */
    private static final ContentTransform createContentTransform(FiniteAnimationSpec enter, FiniteAnimationSpec exit, TransformScope $this$selectionSpec) {
        SlideIn slideIn = TransitionFns.enterTransition(enter, 2);
        SlideOut slideOut = TransitionFns.exitTransition(enter, 2);
        ContentTransform transform = new ContentTransform(slideIn, slideOut);
        ContentSpec sizeSpec = new ContentSpec(exit, (byte) 28);
        return $this$selectionSpec.using(transform, new ContentTransformSpec(sizeSpec));
    }

    public static ContentTransform invokeCreateContentTransform(FiniteAnimationSpec enter, FiniteAnimationSpec exit, TransformScope $this$selectionSpec) {
        return createContentTransform(enter, exit, $this$selectionSpec);
    }

    /**
     * Returns the given spec for every pair of states, ignoring from and to. Every size change
     * therefore uses the same animation.
     */
    private static final FiniteAnimationSpec selectSpec(FiniteAnimationSpec renderStep, SpecArg from, SpecArg to) {
        return renderStep;
    }

    public static FiniteAnimationSpec invokeSelectSpec(FiniteAnimationSpec renderStep, SpecArg from, SpecArg to) {
        return selectSpec(renderStep, from, to);
    }

    /**
     * Content of the animated slot for one target category. When the category is null nothing is
     * drawn. The two branches use different replace-group keys so their slot contents are kept
     * apart.
     */
    private static final Unit categoryChipRow(SearchFilter searchFilter, BodyBuilder onChange, ChipRowScope $this$categoryChipRow, FileCategory category, Composer $composer, int $changed) {
        if (($changed & 48) == 0) {
            int ordinal = category == null ? -1 : category.ordinal();
            $changed |= ((ComposerImpl) $composer).changedInt(ordinal) ? 32 : 16;
        }
        boolean shouldRun = ($changed & 145) != 144;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            if (category != null) {
                $composer2.startReplaceGroup(2130148435);
                // Selected types count only when the filter belongs to this same category. During
                // a transition the outgoing category's row therefore shows no chips as selected.
                Set<FileTypeChoice> selected = searchFilter != null && searchFilter.getCategory() == category ? searchFilter.getTypes() : null;
                Set types = selected == null ? EmptySets.INSTANCE : selected;
                // The chip list comes from SEARCH_CATEGORIES. Each choice is drawn by typeChip,
                // which receives the current selection set and the category.
                ChipsKt.ChipRow((List) MapUtils.getValue(SEARCH_CATEGORIES, category), null, 0, ComposableLambda2.composableLambda(-1992056074, new ChipRowLambda(types, onChange, category, (byte) 7), $composer2), $composer2, 3072, 6);
                $composer2.end(false);
            } else {
                $composer2.startReplaceGroup(2130739450);
                $composer2.end(false);
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeCategoryChipRow(SearchFilter searchFilter, BodyBuilder onChange, ChipRowScope $this$categoryChipRow, FileCategory category, Composer $composer, int $changed) {
        return categoryChipRow(searchFilter, onChange, $this$categoryChipRow, category, $composer, $changed);
    }

    /**
     * Toggles one type inside the category and sends a new SearchFilter containing the updated
     * set. z is whether the type is currently selected. For example, with set {jpg, png},
     * deselecting png sends {jpg}, and selecting gif sends {jpg, png, gif}. In both cases a new
     * LinkedHashSet is built, so the caller's set is never modified and the existing order is
     * preserved.
     */
    private static final Unit onChange(BodyBuilder bodyBuilder, FileCategory fileCategory, boolean z, Set set, FileTypeChoice fileTypeChoice) {
        LinkedHashSet types;
        if (z) {
            types = new LinkedHashSet(MapUtils.mapCapacity(set.size()));
            // Because set is a Set, at most one element can equal the choice. The flag just stops
            // comparing once it has been found.
            boolean removed = false;
            for (Object item : set) {
                boolean keep;
                // only the first matching entry is dropped
                if (!removed && Objects2.areEqual(item, fileTypeChoice)) {
                    removed = true;
                    keep = false;
                } else {
                    keep = true;
                }
                if (keep) {
                    types.add(item);
                }
            }
        } else {
            // The extra slot leaves room for the added choice. If the choice is somehow already
            // present, the set simply stays the same size.
            types = new LinkedHashSet(MapUtils.mapCapacity(set.size() + 1));
            types.addAll((Collection) set);
            types.add(fileTypeChoice);
        }
        bodyBuilder.invoke(new SearchFilter(fileCategory, types));
        return Unit.INSTANCE;
    }

    public static Unit invokeOnChange(BodyBuilder bodyBuilder, FileCategory fileCategory, boolean z, Set set, FileTypeChoice fileTypeChoice) {
        return onChange(bodyBuilder, fileCategory, z, set, fileTypeChoice);
    }

    /**
     * Renders one type chip, selected when the current selection set contains this choice. A click
     * calls onChange with the opposite state.
     */
    private static final Unit typeChip(Set set, BodyBuilder onChange, FileCategory category, FileTypeChoice type, Composer $composer, int $changed) {
        if (($changed & 6) == 0) {
            $changed |= (($changed & 8) == 0 ? ((ComposerImpl) $composer).changed(type) : ((ComposerImpl) $composer).changedInstance(type)) ? 4 : 2;
        }
        boolean shouldRun = ($changed & 19) != 18;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            boolean selectedType = set.contains(type);
            // The click handler is rebuilt whenever the callback, the category, the selected
            // state, the set instance or the type changes. The handler copies the set on every
            // click, so a stale instance would drop or revive earlier selections.
            boolean changed$iv = $composer2.changed(onChange) | $composer2.changedInt(category == null ? -1 : category.ordinal()) | $composer2.changedBoolean(selectedType) | $composer2.changedInstance(set)
                    | (($changed & 14) == 4 || ($changed & 8) != 0 && $composer2.changedInstance(type));
            Object it = $composer2.rememberedValue();
            if (changed$iv || it == EmptyValue.INSTANCE) {
                ChoiceLambda choiceLambda = new ChoiceLambda(onChange, category, selectedType, set, type);
                $composer2.updateRememberedValue(choiceLambda);
                it = choiceLambda;
            }
            // The ContentSpec instance created here carries the type and serves as the chip's
            // label slot, which leads to choiceLabel.
            FilterChip.chip(selectedType, (NullaryCallback) it, ComposableLambda2.composableLambda(-2129688023, new ContentSpec(type, (byte) 29), $composer2), null, false, null, null, null, null, null, null, $composer2, 384, 0, 4088);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeTypeChip(Set set, BodyBuilder onChange, FileCategory category, FileTypeChoice type, Composer $composer, int $changed) {
        return typeChip(set, onChange, category, type, $composer, $changed);
    }

    /**
     * Shows the choice's label text as is, without a resource lookup.
     */
    private static final Unit choiceLabel(FileTypeChoice choice, Composer $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            TextUtil.text(choice.getLabel(), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, 262142);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeChoiceLabel(FileTypeChoice choice, Composer $composer, int $changed) {
        return choiceLabel(choice, $composer, $changed);
    }

    /**
     * Wraps each key in a single-extension FileTypeChoice, keeping the argument order. With no
     * keys it returns an empty list.
     */
    private static final List<FileTypeChoice> choices(String... keys) {
        ArrayList $this$mapTo$iv$iv = new ArrayList(keys.length);
        for (String k : keys) {
            $this$mapTo$iv$iv.add(new FileTypeChoice(k));
        }
        return (List) $this$mapTo$iv$iv;
    }

    /**
     * Restart entry for SearchFilterRows. It ignores $changed and passes the saved $dirty with bit
     * 1 set, after adjusting it through updateChangedFlags.
     */
    private static final Unit filterRules(SearchFilter searchFilter, BodyBuilder onChange, int $dirty, Composer $composer, int $changed) {
        SearchFilterRows(searchFilter, onChange, $composer, FlagUtils.updateChangedFlags($dirty | 1));
        return Unit.INSTANCE;
    }

    public static Unit invokeFilterRules(SearchFilter searchFilter, BodyBuilder onChange, int $dirty, Composer $composer, int $changed) {
        return filterRules(searchFilter, onChange, $dirty, $composer, $changed);
    }
}
