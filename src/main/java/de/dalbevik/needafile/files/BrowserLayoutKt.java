/*
 * Draws the file browser's small visual pieces and supplies the name helpers behind them. These
 * are a sortable column title, a file type badge, and an app icon with an extension tag, plus pure
 * functions that map a file name to a color, a short tag or a wrappable display string. TypeBadge
 * chooses between a selection mark, a folder icon, AppIconWithTag or a colored box. The colored
 * box and the app-icon tag both take their color from typeColor through
 * DesignColors.symbolColor_l2rxGTc and their text from typeTag. Each UI function builds its dirty
 * bits, either emits its nodes or calls T to skip, and then stores a restart callback that calls
 * one of the public entry points at the end of the class.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.needafile.R;
import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.core.PathsKt;

import java.util.Locale;
import java.util.Set;

import unnamed.TextAlign;
import unnamed.CompositionLocalMap;
import unnamed.EmptyListSource;
import unnamed.IconFactory;
import unnamed.LocalDensity;
import unnamed.UnitCallback;
import unnamed.Modifier;
import unnamed.Composer;
import unnamed.ChangedBitsHelper;
import unnamed.BackgroundModifiers;
import unnamed.ComposeCompanion;
import unnamed.IconComposable;
import unnamed.StringsKt;
import unnamed.RoundedCorners;
import unnamed.CornerSizes;
import unnamed.Density;
import unnamed.BlockLambda;
import unnamed.ComposerUpdate;
import androidx.compose.ui.graphics.ImageBitmap;
import unnamed.ClipModifiers;
import unnamed.ColorOps;
import unnamed.ImageComposable;
import unnamed.PaddingModifiers;
import unnamed.EmptyMarker;
import unnamed.LayoutHelpers;
import unnamed.ComposeScope;
import unnamed.TextUnits;
import unnamed.NodeSetter;
import unnamed.ListFactory;
import unnamed.RowPolicies;
import unnamed.BoxPolicies;
import androidx.compose.ui.text.font.FontFamily;
import unnamed.Function1;
import unnamed.SetBuilders;
import unnamed.CacheDrawModifiers;
import kotlin.jvm.functions.Function0;
import unnamed.RowPolicy;
import unnamed.AlignmentPolicies;
import unnamed.SortTitleClick;
import unnamed.RecomposeScope;
import unnamed.StringResources;
import unnamed.TypeBadgeBlock;
import unnamed.ColorValue;
import unnamed.DrawScope;
import unnamed.Alignment2D;
import unnamed.TextComposable;
import unnamed.ComposeKeys;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.DrawCacheModifier;
import unnamed.EmptyList;
import unnamed.MaterialTheme;
import unnamed.ComposerUpdater;
import unnamed.ModifierLambda;
import unnamed.ComposeNodeFactory;
import unnamed.ColorDefaults;
import androidx.compose.runtime.ProvidableCompositionLocal;
import unnamed.LocalTheme;
import unnamed.UnitValue;
import unnamed.ModifierCompanion;
import unnamed.MeasurePolicy;
import unnamed.ShapeValue;
import unnamed.ResetStateHolder;
import unnamed.TextStyle;
import unnamed.ModifierBuilders;

/**
 * All members are static and stateless; the extension sets and size constants are read by
 * typeColor, typeTag, TypeBadge and AppIconWithTag.
 */
public final class BrowserLayoutKt {
    /**
     * breakableName appends this character after a separator; it adds no visible width but gives
     * the text layout a place to wrap.
     */
    private static final char ZERO_WIDTH_SPACE = '\u200b';
    /**
     * typeTag passes this to StringsKt.L0 together with the extension; TypeBadge uses the smaller
     * font size for any tag longer than 3 characters.
     */
    private static final int MAX_TAG = 4;
    /**
     * typeColor checks these sets in a fixed order after "pdf", and the first match wins, so an
     * extension added to two sets would always get the earlier set's color.
     */
    private static final Set<String> TYPE_DOCUMENTS = SetBuilders.V(new String[]{"doc", "docx", "odt", "rtf", "epub", "pages"});
    private static final Set<String> TYPE_SPREADSHEETS = SetBuilders.V(new String[]{"xls", "xlsx", "ods", "csv", "tsv", "numbers"});
    private static final Set<String> TYPE_PRESENTATIONS = SetBuilders.V(new String[]{"ppt", "pptx", "odp", "key"});
    private static final Set<String> TYPE_ARCHIVES = SetBuilders.V(new String[]{"zip", "7z", "rar", "tar", "gz", "tgz", "bz2", "xz", "zst", "jar"});
    private static final Set<String> TYPE_CODE = SetBuilders.V(new String[]{"kt", "java", "js", "ts", "py", "c", "cpp", "h", "sh", "json", "xml", "html", "css", "yml", "yaml", "gradle", "kts"});
    private static final Set<String> TYPE_PACKAGES = SetBuilders.V(new String[]{"apk", "apks", "xapk", "aab"});
    /**
     * typeTint uses DARK_LIGHTENING as the weight for ColorOps.h0, and DARK_SURFACE as the
     * threshold for ColorOps.i0 of the theme's p color.
     */
    private static final float DARK_LIGHTENING = 0.35f;
    private static final float DARK_SURFACE = 0.5f;
    /**
     * When ColorOps.i0 of the background color is above this value the text uses ColorDefaults.b,
     * otherwise ColorDefaults.c; TypeBadge and AppIconWithTag share the rule so both badge styles
     * choose their text color the same way.
     */
    private static final float BADGE_TEXT_SWITCH = 0.179f;
    /**
     * Both the outer badge box and every inner box are sized with these two values, so an inner
     * box fills the badge exactly.
     */
    private static final float BADGE_WIDTH = 36;
    private static final float BADGE_HEIGHT = 26;
    /**
     * Passed both to rememberAppIcon_ziNgDLE and as the drawn image size, so the requested icon
     * and the displayed icon have the same size.
     */
    private static final float BADGE_APP_ICON = 24;
    /**
     * Converted through the current Density's x to give the tag's font value; APP_TAG_GAP and
     * APP_TAG_CORNER feed the outline drawn behind the tag, and APP_TAG_CORNER also rounds the tag
     * background.
     */
    private static final float APP_TAG_LETTERS = 7.5f;
    private static final float APP_TAG_GAP = 1.5f;
    private static final float APP_TAG_CORNER = 3;

    // Inserts zero-width spaces after separators so that long names can wrap there.
    public static final String breakableName(String name) {
        int lastDot = StringsKt.v0(name, '.', 0, 6);
        // The extra 8 chars are only a starting capacity; the builder grows when a name contains
        // more separators than that.
        StringBuilder sb = new StringBuilder(name.length() + 8);
        int index = 0;
        int position = 0;
        // index and position always hold the same value, and p is the index of the next character;
        // an empty name skips the loop and returns an empty string.
        while (index < name.length()) {
            char c = name.charAt(index);
            int p = position + 1;
            sb.append(c);
            // A dot whose index equals lastDot never gets a break, while '_', '-' and every other
            // dot can get one.
            if (c == '_' || c == '-' || (c == '.' && position != lastDot)) {
                // No break after a separator at index 0 or at the last index, nor before a '-'.
                // For "a_b", '_' sits at index 1 with 'b' next, giving "a_" + break + "b". In
                // "a--b" only the second dash is followed by a break.
                if (1 <= position && position < name.length() - 1 && name.charAt(p) != '-') {
                    sb.append(ZERO_WIDTH_SPACE);
                }
            }
            index++;
            position = p;
        }
        return sb.toString();
    }

    /**
     * Shows the title text for column sortBy, and an arrow icon when that column is the current
     * sort. changed carries three bits per argument in argument order, starting at bit 1, and
     * defaultBits marks which of band and hideHint should take their defaults.
     */
    public static final void SortTitle(final int sortBy, final int currentSort, final int sortOrder, final Function1 onSorted, Modifier band, boolean hideHint, ComposeScope composeScope, final int changed, final int defaultBits) {
        ComposeScope composeScope2 = composeScope;
        final Composer $composer = (Composer) composeScope2;
        $composer.a0(-1498932970);
        int $dirty = changed;
        // Each argument's slot is filled from a composer check only when the caller left it at 0.
        // The first slot gets 4 or 2, the next 32 or 16, and so on, each value shifted by three
        // bits.
        if ((changed & 6) == 0) {
            $dirty |= $composer.e(sortBy) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty |= $composer.e(currentSort) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= $composer.e(sortOrder) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= $composer.i(onSorted) ? 2048 : 1024;
        }
        Modifier band2 = band;
        // A defaulted argument gets both bits of its slot set, 8192 plus 16384 for band and 65536
        // plus 131072 for hideHint, and is replaced by its default value only inside the emitting
        // branch.
        if ((defaultBits & 16) != 0) {
            $dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            $dirty |= $composer.g(band2) ? 16384 : 8192;
        }
        if ((defaultBits & 32) != 0) {
            $dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            $dirty |= $composer.h(hideHint) ? 131072 : 65536;
        }
        // 74898 is the sum of each slot's lower value (2+16+128+1024+8192+65536), and 74899 adds
        // bit 0. The second argument to Q is therefore false only when bit 0 is clear and all six
        // slots hold exactly that lower pattern.
        if ($composer.Q($dirty & 1, ($dirty & 74899) != 74898)) {
            Modifier base = ModifierCompanion.c;
            if ((defaultBits & 16) != 0) {
                band2 = base;
            }
            if ((defaultBits & 32) != 0) {
                hideHint = false;
            }
            // sortOrder combines column flags with bit 1024 for the direction; for example
            // currentSort 2 and sortOrder 1026 make the title both active and descending.
            boolean active = (sortOrder & currentSort) != 0;
            boolean descending = (sortOrder & 1024) != 0;
            long tint;
            if (active) {
                // Both branches open a group with Z that the q(false) after them closes, so the
                // group structure is the same whichever color is chosen.
                $composer.Z(-1660530371);
                tint = MaterialTheme.z($composer).a;
            } else {
                $composer.Z(-1660529114);
                tint = MaterialTheme.z($composer).s;
            }
            $composer.q(false);
            Modifier chip = ClipModifiers.j(band2, CornerSizes.a(8.0F));
            String sortByLabel = StringResources.M($composer, R.string.sort_by);
            // 32 and 2048 are the upper values of the currentSort and onSorted slots. When either
            // is present, or nothing has been stored yet, a new SortTitleClick replaces the cached
            // one, so the click never keeps a stale callback or flag.
            boolean changedCallback = ($dirty & 112) == 32 || ($dirty & 7168) == 2048;
            Object it = $composer.N();
            if (changedCallback || it == EmptyMarker.a) {
                it = new SortTitleClick(onSorted, currentSort, (byte) 0);
                $composer.i0(it);
            }
            // The click handler and its sort_by label go on the clipped chip first, and the two
            // padding steps are applied outside them.
            Modifier band5 = ModifierBuilders.S(PaddingModifiers.e(ColorOps.x(chip, false, sortByLabel, null, (UnitCallback) it, 13), 40.0F, 0.0F, 2), 4.0F, 0.0F, 2);
            RowPolicy measurePolicy = RowPolicies.a(hideHint ? LayoutHelpers.c : LayoutHelpers.b, ComposeKeys.p, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.T);
            CompositionLocalMap localMap = $composer.m();
            Modifier band6 = LayoutHelpers.D($composer, band5);
            ComposeCompanion.b.getClass();
            Function0 factory = ComposeNodeFactory.n2;
            $composer.c0();
            // The branch on $composer.S chooses between l(factory) and l0. The setters that follow
            // always run in the same order: measure policy, locals, hash, j, then modifier.
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.l0();
            }
            ComposerUpdater.l($composer, ComposeKeys.E, measurePolicy);
            ComposerUpdater.l($composer, ComposeKeys.D, localMap);
            NodeSetter factory2 = ComposeKeys.F;
            ComposerUpdater.l($composer, factory2, Integer.valueOf(compositeKeyHash));
            ComposerUpdater.j($composer);
            NodeSetter factory3 = ComposeKeys.C;
            ComposerUpdater.l($composer, factory3, band6);
            String title = StringResources.M($composer, sortBy);
            TextStyle style = MaterialTheme.G($composer).n;
            int align = hideHint ? 6 : 5;
            TextComposable.b(title, null, tint, null, 0L, null, null, 0L, new TextAlign(align), 0L, 0, false, 1, 0, null, style, $composer, 0, 24576, 113658);
            // The arrow is shown only for the active column, and its label and glyph follow the
            // descending bit. The empty else branch still opens and closes a group, so both
            // branches stay balanced.
            if (active) {
                $composer.Z(-1832045592);
                ImageVector glyph = descending ? IconFactory.J() : LayoutHelpers.t();
                IconComposable.b(StringResources.M($composer, descending ? R.string.descending : R.string.ascending), glyph, tint, PaddingModifiers.i(ModifierBuilders.U(base, 2.0F, 0.0F, 0.0F, 0.0F, 14), 14.0F), 384, $composer, 0);
                $composer.q(false);
            } else {
                $composer.Z(-1831720464);
                $composer.q(false);
            }
            // Closes the row node opened at c0; the skipping branch calls T instead of emitting
            // anything.
            $composer.q(true);
        } else {
            $composer.T();
        }
        // The restart callback records the resolved band and hideHint, but it also passes
        // defaultBits through, so defaults are applied again on the next run.
        RecomposeScope endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            final Modifier modifier = band2;
            final boolean hideHintValue = hideHint;
            endRestartGroup.d = (p0, p1) -> restartSortTitle(sortBy, currentSort, sortOrder, onSorted, modifier, hideHintValue, changed, defaultBits, (ComposeScope) p0, (Integer) p1);
        }
    }

    /**
     * Called for each click through invokeSortTitleClick; it passes the stored int to onSorted
     * unchanged.
     */
    private static final UnitValue SortTitle$lambda$0$0(Function1 $onSorted, int $sortBy) {
        $onSorted.invoke(Integer.valueOf($sortBy));
        return UnitValue.a;
    }

    /**
     * Runs SortTitle again with bit 0 of changed set, passed through ChangedBitsHelper.d0; $force
     * is ignored.
     */
    private static final UnitValue SortTitle$lambda$2(int $sortBy, int $currentSort, int $sortOrder, Function1 $onSorted, Modifier $band, boolean $hideHint, int $changed, int $defaultBits, ComposeScope $composable, int $force) {
        SortTitle($sortBy, $currentSort, $sortOrder, $onSorted, $band, $hideHint, $composable, ChangedBitsHelper.d0($changed | 1), $defaultBits);
        return UnitValue.a;
    }

    /**
     * Draws a 36 by 26 badge for one entry. A selection mark takes priority, then a folder icon
     * for directories, then the entry's app icon with a tag, and otherwise a colored box with the
     * uppercase type tag or a type icon.
     */
    public static final void TypeBadge(final FileEntry entry, final boolean forSelection, Modifier band, boolean monochrome, ComposeScope composeScope, final int changed, final int defaultBits) {
        ShapeValue rectangle = ModifierBuilders.o;
        ComposeScope composeScope2 = composeScope;
        final Composer $composer = (Composer) composeScope2;
        $composer.a0(-107820201);
        int $dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of changed decides whether the entry is checked with g or with i before its
            // slot gets 4 or 2.
            $dirty = (((changed & 8) == 0 ? $composer.g(entry) : $composer.i(entry)) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= $composer.h(forSelection) ? 32 : 16;
        }
        Modifier band2 = band;
        if ((defaultBits & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.g(band2) ? 256 : 128;
        }
        if ((defaultBits & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            $dirty |= $composer.h(monochrome) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024 for the four argument slots, and 1171 adds bit 0, which follows
        // the same skip rule as SortTitle.
        if ($composer.Q($dirty & 1, ($dirty & 1171) != 1170)) {
            Modifier base = ModifierCompanion.c;
            if ((defaultBits & 4) != 0) {
                band2 = base;
            }
            if ((defaultBits & 8) != 0) {
                monochrome = false;
            }
            final ColorValue theme = (ColorValue) $composer.k(LocalTheme.a);
            RoundedCorners corners = CornerSizes.a(7.0F);
            Modifier badgeModifier = PaddingModifiers.j(band2, BADGE_WIDTH, BADGE_HEIGHT);
            Alignment2D center = ComposeKeys.h;
            MeasurePolicy measurePolicy = AlignmentPolicies.c(center, false);
            int compositeKeyHash = Long.hashCode($composer.T);
            CompositionLocalMap localMap = $composer.m();
            Modifier band5 = LayoutHelpers.D($composer, badgeModifier);
            ComposeCompanion.b.getClass();
            $composer.c0();
            boolean inserting = $composer.S;
            Function0 factory = ComposeNodeFactory.n2;
            if (inserting) {
                $composer.l(factory);
            } else {
                $composer.l0();
            }
            NodeSetter setPolicy = ComposeKeys.E;
            ComposerUpdater.l($composer, setPolicy, measurePolicy);
            NodeSetter setLocals = ComposeKeys.D;
            ComposerUpdater.l($composer, setLocals, localMap);
            NodeSetter setHash = ComposeKeys.F;
            ComposerUpdater.l($composer, setHash, Integer.valueOf(compositeKeyHash));
            ComposerUpdater.j($composer);
            NodeSetter setModifier = ComposeKeys.C;
            ComposerUpdater.l($composer, setModifier, band5);
            // forSelection is tested before isDirectory, so a selected folder shows the selection
            // mark and not the folder icon.
            if (forSelection) {
                $composer.Z(1202805304);
                // The selection box is clipped to the 7-unit rounded corners and filled with
                // theme.a, and its 18-unit icon uses theme.b.
                Modifier selectionModifier = BackgroundModifiers.m(ClipModifiers.j(PaddingModifiers.j(base, BADGE_WIDTH, BADGE_HEIGHT), corners), theme.a, rectangle);
                MeasurePolicy selectionPolicy = AlignmentPolicies.c(center, false);
                int selectionHash = Long.hashCode($composer.T);
                CompositionLocalMap selectionLocals = $composer.m();
                Modifier band6 = LayoutHelpers.D($composer, selectionModifier);
                $composer.c0();
                if ($composer.S) {
                    $composer.l(factory);
                } else {
                    $composer.l0();
                }
                ComposerUpdater.l($composer, setPolicy, selectionPolicy);
                ComposerUpdater.l($composer, setLocals, selectionLocals);
                ComposerUpdate.n(selectionHash, $composer, setHash, $composer);
                ComposerUpdater.l($composer, setModifier, band6);
                IconComposable.b(null, ListFactory.G(), theme.b, PaddingModifiers.i(base, 18.0F), 432, $composer, 0);
                $composer.q(true);
                $composer.q(false);
            } else if (entry.isDirectory()) {
                $composer.Z(-1367447420);
                // monochrome only changes the folder icon; the color always comes from
                // folderColor.
                IconComposable.b(null, monochrome ? EmptyListSource.S() : EmptyList.w(), folderColor($composer, 0), PaddingModifiers.i(base, 26.0F), 432, $composer, 0);
                $composer.q(false);
            } else {
                $composer.Z(-1367161166);
                // ($dirty & 14) hands the entry's slot to rememberAppIcon_ziNgDLE, and 48 fills
                // both bits of the slot for the constant size argument.
                ImageBitmap icon = FileVisualsKt.rememberAppIcon_ziNgDLE(entry, BADGE_APP_ICON, $composer, FileEntry.$stable | 48 | ($dirty & 14));
                if (icon != null) {
                    $composer.Z(-1367086549);
                    // A non-null icon is drawn by AppIconWithTag_942rkJo inside a badge-sized
                    // area, shifted right by 3 and down by 1.
                    AppIconWithTag_942rkJo(icon, entry.getName(), BADGE_APP_ICON, ModifierBuilders.U(PaddingModifiers.j(base, BADGE_WIDTH, BADGE_HEIGHT), 3.0F, 1.0F, 0.0F, 0.0F, 12), $composer, 3456, 0);
                    $composer.q(false);
                } else {
                    $composer.Z(-1366893481);
                    long accent = shownTypeColor(entry.getName(), $composer, 0);
                    final String tag = typeTag(entry.getName());
                    // ColorOps.i0 of the accent is compared with BADGE_TEXT_SWITCH to choose the
                    // tag text color.
                    final long badgeText = ColorOps.i0(accent) > BADGE_TEXT_SWITCH ? ColorDefaults.b : ColorDefaults.c;
                    Modifier fileModifier = BackgroundModifiers.m(ClipModifiers.j(PaddingModifiers.j(base, BADGE_WIDTH, BADGE_HEIGHT), corners), accent, rectangle);
                    MeasurePolicy measurePolicy2 = AlignmentPolicies.c(center, false);
                    int compositeKeyHash2 = Long.hashCode($composer.T);
                    CompositionLocalMap localMap2 = $composer.m();
                    Modifier band8 = LayoutHelpers.D($composer, fileModifier);
                    $composer.c0();
                    if ($composer.S) {
                        $composer.l(factory);
                    } else {
                        $composer.l0();
                    }
                    ComposerUpdater.l($composer, setPolicy, measurePolicy2);
                    ComposerUpdater.l($composer, setLocals, localMap2);
                    ComposerUpdate.n(compositeKeyHash2, $composer, setHash, $composer);
                    ComposerUpdater.l($composer, setModifier, band8);
                    // typeTag returns an empty string for names it rejects, and in that case the
                    // box shows FileVisualsKt.typeIcon with the same text color.
                    if (tag.length() == 0) {
                        $composer.Z(-675029766);
                        IconComposable.b(null, FileVisualsKt.typeIcon(entry.getName()), badgeText, PaddingModifiers.i(base, 16.0F), 432, $composer, 0);
                        $composer.q(false);
                    } else {
                        $composer.Z(-674869837);
                        // A 4-character tag such as "DOCX" gets size 9, while "PDF" gets size 10.
                        TextComposable.b(tag, null, badgeText, null, TextUnits.i(tag.length() > 3 ? 9 : 10), FontFamily.Companion.getMonospace(), null, TextUnits.i(0), null, 0L, 0, false, 1, 0, null, null, $composer, 102236160, 24576, 245418);
                        $composer.q(false);
                    }
                    $composer.q(true);
                    $composer.q(false);
                }
                // Closes the group opened for the non-directory branch after either inner branch
                // has closed its own groups.
                $composer.q(false);
            }
            $composer.q(true);
        } else {
            $composer.T();
        }
        RecomposeScope endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // TypeBadgeBlock receives the same values that restartTypeBadge needs.
            endRestartGroup.d = new TypeBadgeBlock(entry, forSelection, band2, monochrome, changed, defaultBits);
        }
    }

    /**
     * Runs TypeBadge again with bit 0 of changed set, passed through ChangedBitsHelper.d0.
     */
    private static final UnitValue TypeBadge$lambda$1(FileEntry $entry, boolean $forSelection, Modifier $band, boolean $monochrome, int $changed, int $defaultBits, ComposeScope $composable, int $force) {
        TypeBadge($entry, $forSelection, $band, $monochrome, $composable, ChangedBitsHelper.d0($changed | 1), $defaultBits);
        return UnitValue.a;
    }

    /**
     * The raw color from typeColor, passed through the local DesignColors' symbolColor_l2rxGTc.
     */
    public static final long shownTypeColor(String fileName, ComposeScope composeScope, int changed) {
        ComposeScope composeScope2 = composeScope;
        return ((DesignColors) ((Composer) composeScope2).k(DesignColorsKt.getLocalDesignColors())).symbolColor_l2rxGTc(typeColor(fileName));
    }

    /**
     * Gives the same result as shownTypeColor when getQuietSymbols() is true. Otherwise it returns
     * the raw type color, mixed through ColorOps.h0 when the theme's p color is below
     * DARK_SURFACE.
     */
    public static final long typeTint(String fileName, ComposeScope composeScope, int changed) {
        ComposeScope composeScope2 = composeScope;
        Composer $composer = (Composer) composeScope2;
        $composer.Z(-2082376166);
        DesignColors colors = (DesignColors) $composer.k(DesignColorsKt.getLocalDesignColors());
        if (colors.getQuietSymbols()) {
            long symbolColor_l2rxGTc = colors.symbolColor_l2rxGTc(typeColor(fileName));
            // The group opened by Z is closed before each of the two returns; leaving out either
            // q(false) would leave the group open.
            $composer.q(false);
            return symbolColor_l2rxGTc;
        }
        long color = typeColor(fileName);
        if (ColorOps.i0(((ColorValue) $composer.k(LocalTheme.a)).p) < DARK_SURFACE) {
            color = ColorOps.h0(color, ColorDefaults.c, DARK_LIGHTENING);
        }
        $composer.q(false);
        return color;
    }

    /**
     * Folder icons use the theme's a color, passed through symbolColor_l2rxGTc.
     */
    public static final long folderColor(ComposeScope composeScope, int changed) {
        ProvidableCompositionLocal<DesignColors> local = DesignColorsKt.getLocalDesignColors();
        ComposeScope composeScope2 = composeScope;
        return ((DesignColors) ((Composer) composeScope2).k(local)).symbolColor_l2rxGTc(((ColorValue) ((Composer) composeScope2).k(LocalTheme.a)).a);
    }

    /**
     * Extensions listed in this class are checked first. Any other name falls back to the part of
     * its MIME type that StringsKt.I0 selects, and anything not matched ends at the default color.
     */
    public static final long typeColor(String fileName) {
        long color;
        String extension = StringsKt.H0(fileName, '.', "");
        // Locale.ROOT keeps the set lookups independent of the device language.
        String ext = extension.toLowerCase(Locale.ROOT);
        if (ext.equals("pdf")) {
            color = ColorOps.i(4291109407L);
        } else if (TYPE_PACKAGES.contains(ext)) {
            color = ColorOps.i(4281245275L);
        } else if (TYPE_DOCUMENTS.contains(ext)) {
            color = ColorOps.i(4279919318L);
        } else if (TYPE_SPREADSHEETS.contains(ext)) {
            color = ColorOps.i(4279795768L);
        } else if (TYPE_PRESENTATIONS.contains(ext)) {
            color = ColorOps.i(4291396864L);
        } else if (TYPE_ARCHIVES.contains(ext)) {
            color = ColorOps.i(4286141768L);
        } else if (TYPE_CODE.contains(ext)) {
            color = ColorOps.i(4281944491L);
        } else {
            String mime = PathsKt.getMimeType(fileName);
            String group = StringsKt.I0(mime, '/', mime);
            // A switch on a String throws NullPointerException when the value is null, so group
            // must be non-null here.
            switch (group) {
                case "text":
                    color = ColorOps.i(4283723386L);
                    break;
                case "audio":
                    color = ColorOps.i(4286259106L);
                    break;
                case "image":
                    color = ColorOps.i(4278225275L);
                    break;
                case "video":
                    color = ColorOps.i(4290910299L);
                    break;
                default:
                    color = ColorOps.i(4284513675L);
                    break;
            }
        }
        return color;
    }

    /**
     * Returns the extension from StringsKt.L0 in uppercase, or an empty string; TypeBadge and
     * AppIconWithTag show nothing extra for an empty result.
     */
    public static final String typeTag(String fileName) {
        String extension = StringsKt.H0(fileName, '.', "");
        // The tag is empty when the extension is empty, when it is as long as the whole name, or
        // when it has more than 8 characters.
        if (extension.length() == 0 || extension.length() == fileName.length() || extension.length() > 8) {
            return "";
        }
        String tag = StringsKt.L0(MAX_TAG, extension);
        // Like typeColor, uppercasing uses Locale.ROOT, so the result does not depend on the
        // device language.
        return tag.toUpperCase(Locale.ROOT);
    }

    /**
     * Draws the icon at the given size and, when typeTag is non-empty, a tag in the type color
     * placed with topCenter. The tag has its own outline drawn behind it.
     */
    public static final void AppIconWithTag_942rkJo(final ImageBitmap icon, final String fileName, final float size, Modifier band, ComposeScope composeScope, final int changed, final int defaultBits) {
        ComposeScope composeScope2 = composeScope;
        final Composer $composer = (Composer) composeScope2;
        $composer.a0(-439504453);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (((changed & 8) == 0 ? $composer.g(icon) : $composer.i(icon)) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= $composer.g(fileName) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= $composer.d(size) ? 256 : 128;
        }
        Modifier band2 = band;
        if ((defaultBits & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            $dirty |= $composer.g(band2) ? 2048 : 1024;
        }
        if ($composer.Q($dirty & 1, ($dirty & 1171) != 1170)) {
            Modifier base = ModifierCompanion.c;
            if ((defaultBits & 8) != 0) {
                band2 = base;
            }
            final String text = typeTag(fileName);
            // Shifting right by 3 moves fileName's slot (bits 4 to 6) into bits 1 to 3, the
            // position of the first argument of shownTypeColor.
            final long tinted = shownTypeColor(fileName, $composer, ($dirty >> 3) & 14);
            final long textColor = ColorOps.i0(tinted) > BADGE_TEXT_SWITCH ? ColorDefaults.b : ColorDefaults.c;
            final long tagFont = LocalDensity.x($composer.k(LocalDensity.h), APP_TAG_LETTERS);
            Object it = $composer.N();
            Object empty = EmptyMarker.a;
            // Both cached ModifierLambda objects are built only from a byte, so each is created
            // once when nothing is stored and then reused.
            if (it == empty) {
                it = new ModifierLambda((byte) 17);
                $composer.i0(it);
            }
            Modifier band5 = CacheDrawModifiers.K(band2, (Function1) it);
            MeasurePolicy measurePolicy = AlignmentPolicies.c(ComposeKeys.d, false);
            int compositeKeyHash = Long.hashCode($composer.T);
            CompositionLocalMap localMap = $composer.m();
            Modifier band6 = LayoutHelpers.D($composer, band5);
            ComposeCompanion.b.getClass();
            $composer.c0();
            if ($composer.S) {
                $composer.l(ComposeNodeFactory.n2);
            } else {
                $composer.l0();
            }
            ComposerUpdater.l($composer, ComposeKeys.E, measurePolicy);
            ComposerUpdater.l($composer, ComposeKeys.D, localMap);
            NodeSetter factory2 = ComposeKeys.F;
            ComposerUpdater.l($composer, factory2, Integer.valueOf(compositeKeyHash));
            ComposerUpdater.j($composer);
            NodeSetter factory3 = ComposeKeys.C;
            ComposerUpdater.l($composer, factory3, band6);
            // ($dirty & 14) forwards the icon's slot to the image call.
            ImageComposable.b(icon, PaddingModifiers.i(base, size), null, $composer, ($dirty & 14) | 48, 248);
            // A name with an empty tag shows only the icon, while its group is still opened and
            // closed.
            if (text.length() > 0) {
                $composer.Z(-1970381850);
                FontFamily fontFamilies = FontFamily.Companion.getMonospace();
                long letterSpacing = TextUnits.i(0);
                Alignment2D topCenter = ComposeKeys.m;
                Modifier tagModifier = BoxPolicies.a.a(base, topCenter);
                Object it2 = $composer.N();
                if (it2 == empty) {
                    it2 = new ModifierLambda((byte) 18);
                    $composer.i0(it2);
                }
                // tagFont is passed in two argument positions. The tag background uses the same
                // tinted color and APP_TAG_CORNER rounding as the outline behind it, and the text
                // has 3 and 1 padding.
                TextComposable.b(text, ModifierBuilders.R(BackgroundModifiers.m(ListFactory.x(tagModifier, (Function1) it2), tinted, CornerSizes.a(APP_TAG_CORNER)), 3.0F, 1.0F), textColor, null, tagFont, fontFamilies, null, letterSpacing, null, tagFont, 0, false, 1, 0, null, null, $composer, 102236160, 27648, 235176);
                $composer.q(false);
            } else {
                $composer.Z(-1969392671);
                $composer.q(false);
            }
            $composer.q(true);
        } else {
            $composer.T();
        }
        RecomposeScope endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new BlockLambda(icon, fileName, size, band2, changed, defaultBits);
        }
    }

    /**
     * The draw-with-cache lambda used by applyAppIconLayer; it calls h(1) on the scope.
     */
    private static final UnitValue AppIconWithTag_942rkJo$lambda$1$0(DrawCacheModifier $this$drawWithCache) {
        ((ResetStateHolder) $this$drawWithCache).h(1);
        return UnitValue.a;
    }

    // Paints the tag background reaching the gap beyond every edge; offset, size and corner radius are packed float pairs.
    private static final UnitValue AppIconWithTag_942rkJo$lambda$2$0$0(DrawScope $this$onDrawBehind) {
        // p is APP_TAG_GAP converted with k0, and all sizes below are measured in the same unit.
        float p = $this$onDrawBehind.k0(APP_TAG_GAP);
        long outline = ColorDefaults.b;
        float offset = -p;
        // The low half is masked because floatToRawIntBits of the negative offset is a negative
        // int, and its sign extension would otherwise overwrite the x value in the high half.
        long topLeft = (long) Float.floatToRawIntBits(offset) << 32 | Float.floatToRawIntBits(offset) & 0xffffffffL;
        float width = Float.intBitsToFloat((int) ($this$onDrawBehind.g() >> 32));
        float grow = 2.0F * p;
        // If p is 3 and g() gives 40 by 12, the outline starts at (-3, -3) and measures 46 by 18.
        float height = Float.intBitsToFloat((int) ($this$onDrawBehind.g() & 0xffffffffL)) + grow;
        long area = (long) Float.floatToRawIntBits(width + grow) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        // The corner radius grows by p as well, so the outline stays parallel to the tag's rounded
        // background; the same radius goes into both halves.
        float corner = $this$onDrawBehind.k0(APP_TAG_CORNER) + p;
        long cornerBits = Float.floatToRawIntBits(corner);
        DrawScope.E0($this$onDrawBehind, outline, topLeft, area, 0xffffffffL & Float.floatToRawIntBits(corner) | cornerBits << 32, null, 112);
        return UnitValue.a;
    }

    /**
     * Runs AppIconWithTag_942rkJo again with bit 0 of changed set, passed through
     * ChangedBitsHelper.d0; force is ignored.
     */
    private static final UnitValue AppIconWithTag_942rkJo$lambda$3(ImageBitmap $icon, String $fileName, float $size, Modifier $band, int $changed, int $defaultBits, ComposeScope $composable, int $force) {
        AppIconWithTag_942rkJo($icon, $fileName, $size, $band, $composable, ChangedBitsHelper.d0($changed | 1), $defaultBits);
        return UnitValue.a;
    }

    // Entry points used by the lambda classes of this file.
    public static UnitValue invokeSortTitleClick(Function1 onSorted, int sortFlag) {
        // Passes sortFlag to onSorted unchanged.
        return SortTitle$lambda$0$0(onSorted, sortFlag);
    }

    /**
     * Forwards to the draw-with-cache lambda of AppIconWithTag_942rkJo.
     */
    public static UnitValue applyAppIconLayer(DrawCacheModifier scope) {
        return AppIconWithTag_942rkJo$lambda$1$0(scope);
    }

    public static UnitValue restartAppIconWithTag(ImageBitmap icon, String fileName, float size, Modifier band, int changed, int defaultBits, ComposeScope composeScope, int force) {
        // Forwards all recorded arguments to the AppIconWithTag restart lambda.
        return AppIconWithTag_942rkJo$lambda$3(icon, fileName, size, band, changed, defaultBits, composeScope, force);
    }

    public static UnitValue drawAppIconTag(DrawScope scope) {
        // Forwards to the lambda that draws the outline behind the tag.
        return AppIconWithTag_942rkJo$lambda$2$0$0(scope);
    }

    public static UnitValue restartSortTitle(int sortBy, int currentSort, int sortOrder, Function1 onSorted, Modifier band, boolean hideHint, int changed, int defaultBits, ComposeScope composeScope, int force) {
        // Called by the restart callback that SortTitle stores; the argument order matches
        // SortTitle$lambda$2.
        return SortTitle$lambda$2(sortBy, currentSort, sortOrder, onSorted, band, hideHint, changed, defaultBits, composeScope, force);
    }

    public static UnitValue restartTypeBadge(FileEntry entry, boolean forSelection, Modifier band, boolean monochrome, int changed, int defaultBits, ComposeScope composeScope, int force) {
        // Forwards to TypeBadge$lambda$1 with the recorded arguments.
        return TypeBadge$lambda$1(entry, forSelection, band, monochrome, changed, defaultBits, composeScope, force);
    }
}
