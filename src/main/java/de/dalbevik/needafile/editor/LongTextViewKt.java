package de.dalbevik.needafile.editor;

import de.dalbevik.design.components.ScrollbarsKt;
import de.dalbevik.needafile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.IndexedValue;

import unnamed.AnnotatedString;
import unnamed.Animations;
import unnamed.BodyBuilder;
import unnamed.BoxLayouts;
import unnamed.ChangedFlags;
import unnamed.CollectionUtils;
import unnamed.ColorsLocal;
import unnamed.ComposableBlock;
import unnamed.ComposableContent;
import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ContentProvider;
import unnamed.ContentTypes;
import unnamed.DiffBuilder;
import unnamed.EditorColors;
import unnamed.EditorContentLambda;
import unnamed.FillModifier;
import unnamed.IteratorWrapper;
import unnamed.LazyItemScope;
import unnamed.LazyListDsl;
import unnamed.LazyListScope;
import unnamed.LazyListScopeImpl;
import unnamed.LazyListState;
import unnamed.LinesLambda;
import unnamed.LocalValues;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.Modifiers;
import unnamed.Motion;
import unnamed.ComposeNodeFactory;
import unnamed.NodeSetters;
import unnamed.RecomposeScope;
import unnamed.ScrollContentLambda;
import unnamed.ScrollbarDefaults;
import unnamed.ScrollbarStyle;
import unnamed.Sizes;
import unnamed.SpanStyle;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.StyleRange;
import unnamed.TextFunctions;
import unnamed.TextStyle;
import unnamed.Typography;
import unnamed.TypographyLocal;
import unnamed.UiNode;
import unnamed.Unit;
import unnamed.Updater;

public final class LongTextViewKt {

    private static final int MAX_EDITABLE_CHARS = 150_000;

    private static final float MAX_EDITABLE_HEIGHT_PX = 12_000_000f;

    private static final float AVERAGE_CHAR_WIDTH_EM = 0.75f;

    public static final void LongTextView(
            String text,
            int[] lineStarts,
            List<Integer> matches,
            int currentIdx,
            int matchLength,
            LazyListState listState,
            ScrollbarStyle scrollStyle,
            Composer composer2,
            int $changed
    ) {
        text.getClass();
        lineStarts.getClass();
        matches.getClass();
        listState.getClass();
        scrollStyle.getClass();
        ComposerImpl composer = composer2;
        composer.Z(-1104897878);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= (composer.g(text) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            $dirty |= (composer.i(lineStarts) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            $dirty |= (($changed & 512) != 0 ? !composer.i(matches) : !composer.g(matches)) ? 128 : 256;
        }
        if (($changed & 3072) == 0) {
            $dirty |= (composer.e(currentIdx) ? 2048 : 1024);
        }
        if (($changed & 24576) == 0) {
            $dirty |= (composer.e(matchLength) ? 16384 : 8192);
        }
        if (($changed & 196608) == 0) {
            $dirty |= (composer.g(listState) ? 131072 : 65536);
        }
        if (($changed & 1572864) == 0) {
            $dirty |= (composer.g(scrollStyle) ? 1048576 : 524288);
        }
        if (composer.P($dirty & 1, (599187 & $dirty) != 599186)) {
            EditorColors editor = (EditorColors) composer.k(ColorsLocal.local);
            TextStyle mono = TextStyle.a(((Typography) composer.k(TypographyLocal.local)).j, editor.textColor, 0L, null, null, 0L, 0L, null, 16777214);
            // The grouping is rebuilt only when lineStarts or matches change, or on first
            // composition; otherwise the remembered map is reused.
            boolean invalid = composer.g(lineStarts);
            invalid = (($dirty & 896) == 256 || ($dirty & 512) != 0 && composer.g(matches)) | invalid;
            Object it$iv = composer.M();
            if (invalid || it$iv == ComposerEmpty.empty) {
                // Matches grouped by the line that contains their start offset
                LinkedHashMap $this$groupBy$iv = new LinkedHashMap<>();
                it$iv = $this$groupBy$iv;
                IteratorWrapper it = new IteratorWrapper(matches.iterator());
                while (it.source.hasNext()) {
                    Object next = it.next();
                    // Each match is a pair of match index and start offset; it is filed under the
                    // line containing its start, so a match spanning lines is highlighted only on
                    // its first line.
                    Integer key$iv = lineOf(lineStarts, ((Number) ((IndexedValue) next).getValue()).intValue());
                    Object value$iv = $this$groupBy$iv.get(key$iv);
                    if (value$iv == null) {
                        ArrayList answer = new ArrayList<>();
                        $this$groupBy$iv.put(key$iv, answer);
                        value$iv = answer;
                    }
                    ((List) value$iv).add(next);
                }
                composer.h0(it$iv);
            }
            Map byLine = (Map) it$iv;
            // Clipped to its bounds so lines do not draw outside the box while scrolling.
            Modifier $this$clip$iv = Sizes.clip(Modifiers.fillMaxSize, Sizes.rectangle);
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(NodeSetters.topStart, false);
            int compositeKeyHash$iv = Long.hashCode(composer.T);
            LocalValues currentCompositionLocalMap = composer.m();
            Modifier materialized$iv = DiffBuilder.materialize(composer, $this$clip$iv);
            UiNode.companion.getClass();
            composer.b0();
            if (composer.S) {
                composer.l(ComposeNodeFactory.n2);
            } else {
                composer.k0();
            }
            Updater.m(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            Updater.m(composer, NodeSetters.setLocalMap, currentCompositionLocalMap);
            Updater.m(composer, NodeSetters.setKeyHash, Integer.valueOf(compositeKeyHash$iv));
            Updater.k(composer);
            Updater.m(composer, NodeSetters.setModifier, materialized$iv);
            LazyListDsl.container(null, ComposableLambda2.remember(1167116051, new EditorContentLambda(listState, scrollStyle, editor, lineStarts, text, byLine, matchLength, currentIdx, mono), composer), composer, 48);
            // The scrollbar shares listState with the column so thumb and content stay in sync.
            // The flags pass on the changed bits of listState and scrollStyle to the positions the
            // scrollbar expects.
            ScrollbarsKt.FastScrollbar(listState.real, ScrollbarDefaults.instance.style(), scrollStyle, null, composer, (($dirty >> 15) & 14) | (($dirty >> 12) & 896), 8);
            composer.q(true);
        } else {
            composer.S();
        }
        RecomposeScope endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // Registers a restart so this composable can be recomposed alone with the same
            // arguments.
            endRestartGroup.d = (composerId, compositionComponent) -> restartLongTextView(text, lineStarts, matches, currentIdx, matchLength, listState, scrollStyle, $changed, (Composer) composerId, (Integer) compositionComponent);
        }
    }

    private static final Unit LongTextView$lambda$1$0(LazyListState listState, ScrollbarStyle scrollStyle, EditorColors editor, int[] lineStarts, String text, Map byLine, int matchLength, int currentIdx, TextStyle mono, Composer composer2, int $changed) {
        boolean shouldExecute = ($changed & 3) != 2;
        int i = $changed & 1;
        ComposerImpl composer = composer2;
        if (composer.P(i, shouldExecute)) {
            FillModifier fillMaxSize = Modifiers.fillMaxSize;
            // The content lambda is rebuilt when any value it captures changes; otherwise the
            // remembered one is reused.
            boolean $dirty$iv = composer.g(editor) | composer.i(lineStarts) | composer.g(text) | composer.i(byLine) | composer.e(matchLength) | composer.e(currentIdx) | composer.g(mono);
            Object it$iv = composer.M();
            if ($dirty$iv || it$iv == ComposerEmpty.empty) {
                ScrollContentLambda scrollContentLambda = new ScrollContentLambda(matchLength, currentIdx, editor, mono, text, byLine, lineStarts);
                composer.h0(scrollContentLambda);
                it$iv = scrollContentLambda;
            }
            Animations.lazyColumn(fillMaxSize, listState, scrollStyle, null, null, null, false, null, (BodyBuilder) it$iv, composer, 6, 504);
        } else {
            composer.S();
        }
        return Unit.a;
    }

    private static final Unit LongTextView$lambda$1$0$0$0(int[] lineStarts, EditorColors editor, String text, Map byLine, TextStyle mono, int currentIdx, int matchLength, LazyListScope $this$LazyColumn) {
        $this$LazyColumn.getClass();
        ContentProvider notice = new ContentProvider(editor, (byte) 13);
        // The read-only notice is the first list item, above all text lines.
        LazyListScope.a($this$LazyColumn, null, new ComposableBlock(541781416, true, notice), 3);
        int lineCount = lineStarts.length;
        LinesLambda linesLambda = new LinesLambda(currentIdx, matchLength, editor, mono, text, byLine, lineStarts);
        ComposableContent lines = new ComposableBlock(-714260559, true, linesLambda);
        ContentTypes contentType = ContentTypes.line;
        ((LazyListScopeImpl) $this$LazyColumn).s0(lineCount, null, contentType, lines);
        return Unit.a;
    }

    private static final Unit LongTextView$lambda$1$0$0$0$0(EditorColors editor, LazyItemScope $this$item, Composer composer2, int $changed) {
        $this$item.getClass();
        boolean skipping = ($changed & 17) != 16;
        int i = $changed & 1;
        ComposerImpl composer = composer2;
        if (composer.P(i, skipping)) {
            String text = StringResources.stringResource(composer, R.string.editor_read_only_long);
            TextStyle textStyle = ((Typography) composer.k(TypographyLocal.local)).k;
            long color = editor.hintColor;
            TextFunctions.text(text, Motion.padding(ModifierCompanion.instance, 20.0f, 8.0f), color, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131064);
        } else {
            composer.S();
        }
        return Unit.a;
    }

    private static final Unit LongTextView$lambda$1$0$0$0$1(int[] lineStarts, String text, Map byLine, TextStyle mono, int currentIdx, EditorColors editor, int matchLength, LazyItemScope $this$item, int idx, Composer composer2, int $changed) {
        $this$item.getClass();
        if (($changed & 48) == 0) {
            $changed |= ((ComposerImpl) composer2).e(idx) ? 32 : 16;
        }
        int index = 0;
        boolean skipping = ($changed & 145) != 144;
        int i = $changed & 1;
        ComposerImpl composer = composer2;
        if (composer.P(i, skipping)) {
            int start = lineStarts[idx];
            int nextLine = idx + 1;
            // A line ends one char before the next line's start, dropping its '\n'; the last line
            // runs to the end of the text. A trailing '\r' is removed so CRLF text renders without
            // it.
            String str = StringUtils.removeSuffix(text.substring(start, nextLine < lineStarts.length ? lineStarts[nextLine] - 1 : text.length()), "\r");
            Iterable spans = (List) byLine.get(idx);
            AnnotatedString annotated;
            if (spans == null) {
                annotated = new AnnotatedString(str);
            } else {
                StringBuilder builder = new StringBuilder(16);
                new ArrayList<>();
                ArrayList ranges = new ArrayList<>();
                new ArrayList<>();
                builder.append(str);
                for (IndexedValue match : (Iterable<IndexedValue>) spans) {
                    int matchIdx = match.getIndex();
                    // Match offsets are absolute in the text; subtracting the line start makes
                    // them relative to the line. Both ends are clamped to the line length, so a
                    // match running past the '\n' is cut at the line end instead of overflowing
                    // the string.
                    int from = ((Number) match.getValue()).intValue() - start;
                    int length = str.length();
                    if (from > length) {
                        from = length;
                    }
                    // Only the match whose index equals currentIdx gets the current-match color;
                    // all others share the plain match color.
                    long background = matchIdx == currentIdx ? editor.currentMatchColor : editor.matchColor;
                    SpanStyle style = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, background, null, null, 63487);
                    int to = from + matchLength;
                    int length1 = str.length();
                    if (to > length1) {
                        to = length1;
                    }
                    ranges.add(new StyleRange(from, to, style, ""));
                }
                String built = builder.toString();
                ArrayList styles = new ArrayList<>(ranges.size());
                int size = ranges.size();
                for (; index < size; index++) {
                    styles.add(((StyleRange) ranges.get(index)).toRange(builder.length()));
                }
                annotated = new AnnotatedString(built, styles);
            }
            TextFunctions.annotatedText(annotated, Motion.paddingWithDefaults(Modifiers.fillMaxWidth(ModifierCompanion.instance, 1.0f), 20.0f, 0.0f, 2), 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, mono, composer, 48);
        } else {
            composer.S();
        }
        return Unit.a;
    }

    private static final Unit LongTextView$lambda$2(String text, int[] lineStarts, List matches, int currentIdx, int matchLength, LazyListState listState, ScrollbarStyle scrollStyle, int $changed, Composer composer, int force) {
        // Bit 1 is forced on the restart flags so the restarted call does not skip itself.
        LongTextView(text, lineStarts, matches, currentIdx, matchLength, listState, scrollStyle, composer, ChangedFlags.updateChanged($changed | 1));
        return Unit.a;
    }

    public static Unit readOnlyNotice(EditorColors editor, LazyItemScope $this$item, Composer composer, int $changed) {
        return LongTextView$lambda$1$0$0$0$0(editor, $this$item, composer, $changed);
    }

    public static Unit renderLine(int[] lineStarts, String text, Map byLine, TextStyle mono, int currentIdx, EditorColors editor, int matchLength, LazyItemScope $this$item, int idx, Composer composer, int $changed) {
        return LongTextView$lambda$1$0$0$0$1(lineStarts, text, byLine, mono, currentIdx, editor, matchLength, $this$item, idx, composer, $changed);
    }

    public static Unit renderEditorContent(LazyListState listState, ScrollbarStyle scrollStyle, EditorColors editor, int[] lineStarts, String text, Map byLine, int matchLength, int currentIdx, TextStyle mono, Composer composer, int $changed) {
        return LongTextView$lambda$1$0(listState, scrollStyle, editor, lineStarts, text, byLine, matchLength, currentIdx, mono, composer, $changed);
    }

    public static Unit addLines(int[] lineStarts, EditorColors editor, String text, Map byLine, TextStyle mono, int currentIdx, int matchLength, LazyListScope $this$LazyColumn) {
        return LongTextView$lambda$1$0$0$0(lineStarts, editor, text, byLine, mono, currentIdx, matchLength, $this$LazyColumn);
    }

    public static Unit restartLongTextView(String text, int[] lineStarts, List matches, int currentIdx, int matchLength, LazyListState listState, ScrollbarStyle scrollStyle, int $changed, Composer composer, int force) {
        return LongTextView$lambda$2(text, lineStarts, matches, currentIdx, matchLength, listState, scrollStyle, $changed, composer, force);
    }

    // Estimates the wrapped line count and reports whether the text would exceed the editable height.
    public static final boolean isTooTallToEdit(String text, float viewportWidthPx, float charSizePx, float bodyLineSpacingPx) {
        text.getClass();
        // Length alone exceeding the char limit decides the result without estimating wrapping.
        if (text.length() > MAX_EDITABLE_CHARS) {
            return true;
        }
        // Chars per wrapped row are estimated from an average glyph width of 0.75 em. Example:
        // 1080 px width with 16 px chars gives 1080 / 12 = 90. The value is floored at 1 so the
        // division below never divides by zero on a narrow viewport.
        int charsPerLine = (int) (viewportWidthPx / (charSizePx * AVERAGE_CHAR_WIDTH_EM));
        if (charsPerLine < 1) {
            charsPerLine = 1;
        }
        // Row budget is the max height divided by line spacing. Example: 12,000,000 / 24 gives
        // 500,000 rows.
        long limit = (long) (MAX_EDITABLE_HEIGHT_PX / bodyLineSpacingPx);
        long totalLines = 0;
        int end$iv;
        // The loop runs to i == length inclusive so text ending in '\n', or empty text, still
        // counts its final empty line.
        for (int i$iv = 0; i$iv <= text.length(); i$iv = end$iv + 1) {
            end$iv = StringUtils.indexOf(text, '\n', i$iv, 4);
            if (end$iv < 0) {
                end$iv = text.length();
            }
            // Ceiling division: a 0-char line gives 0 and is raised to 1, since an empty line
            // still takes a row. Example: 25 chars at 10 per line gives 3 rows.
            int wraps = (end$iv - i$iv + charsPerLine - 1) / charsPerLine;
            if (wraps < 1) {
                wraps = 1;
            }
            totalLines += (long) wraps;
            // Returns as soon as the budget is passed, so very tall text is not scanned to the
            // end.
            if (totalLines > limit) {
                return true;
            }
        }
        return false;
    }

    public static final int lineOf(int[] lineStarts, int offset) {
        lineStarts.getClass();
        int idx = Arrays.binarySearch(lineStarts, 0, lineStarts.length, offset);
        // A hit returns the exact line; a miss returns -(insertion point)-1, so -idx-2 is the
        // index of the last start below offset. Example: starts [0,6,12], offset 8 gives idx -3,
        // result 1. Lines are sorted and begin at 0, so any offset >= 0 maps to a line.
        return idx >= 0 ? idx : (-idx) - 2;
    }

    public static final int[] lineStarts(String text) {
        text.getClass();
        List out = new ArrayList<>();
        // Line 0 always starts at offset 0, so the result is never empty, even for empty text, and
        // lineOf never sees an offset before the first start.
        out.add(Integer.valueOf(0));
        // Each recorded start is the index just past a '\n', so a trailing newline yields a final
        // empty line whose start equals text.length().
        for (int i$iv = StringUtils.indexOf(text, '\n', 0, 6); i$iv >= 0; i$iv = StringUtils.indexOf(text, '\n', i$iv, 4)) {
            i$iv++;
            out.add(Integer.valueOf(i$iv));
        }
        return CollectionUtils.toIntArray(out);
    }

}
