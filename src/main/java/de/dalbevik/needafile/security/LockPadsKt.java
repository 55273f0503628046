/*
 * Builds two lock-screen input pads in Compose: a PIN pad of round keys and a 3×3 pattern pad
 * drawn on a canvas. PinPad stacks a masked read-out, three digit rows, and a row of delete, zero
 * and submit keys. Each key is a PadKey surface whose click goes through pressWithHaptics, which
 * gives feedback before running the callback. PatternPad keeps two remembered states, the selected
 * dot indices and the live pointer position. Its pointer handler writes both, its draw lambda
 * reads both, and a new resetKey replaces them. The restart* methods re-enter a composable with
 * its stored arguments.
 */
package de.dalbevik.needafile.security;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import de.dalbevik.needafile.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import unnamed.Action;
import unnamed.ActionLambdaGroup;
import unnamed.AlignLambdaGroup;
import unnamed.BaseModifier;
import unnamed.BinaryFunction;
import unnamed.BodyBuilder;
import unnamed.BoxLayout;
import unnamed.CallbackLambdaGroup;
import unnamed.CanvasLayout;
import unnamed.CollectionUtils;
import unnamed.ColorPalette;
import unnamed.ColorSchemeLocal;
import unnamed.ColorUtils;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.ComposeCalls;
import unnamed.ComposableLambda2;
import unnamed.ComposeFlags;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerImpl;
import unnamed.ContentLambdaGroup;
import unnamed.CoroutineMarkers;
import unnamed.DrawLambdaGroup;
import unnamed.DrawingScope;
import unnamed.EmptyList;
import unnamed.Haptics;
import unnamed.HorizontalAlignment;
import unnamed.IntRangeIterator;
import unnamed.InvokeLambdaGroup;
import unnamed.LayoutConstants;
import unnamed.LayoutPolicy;
import unnamed.ListUtils;
import unnamed.LocalMap;
import unnamed.Modifier;
import unnamed.ModifierExtras;
import unnamed.ModifierLambdaGroup;
import unnamed.ModifierMaterializer;
import unnamed.MutableValue;
import unnamed.NodeFactories;
import unnamed.NodeHelpers;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.Objects2;
import unnamed.ObservableList;
import unnamed.PadKeyRestart;
import unnamed.PatternPadRestart;
import unnamed.PinPadRestart;
import unnamed.PlatformHaptics;
import unnamed.PlatformLocals;
import unnamed.PointOffset;
import unnamed.PointerInputNode;
import unnamed.ReadableState;
import unnamed.RestartScope;
import unnamed.RoundedShape;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.SemanticsHelpers;
import unnamed.SemanticsModifiers;
import unnamed.SemanticsReceiver;
import unnamed.ShapeDefaults;
import unnamed.SharedUtils;
import unnamed.SizeModifiers;
import unnamed.SpacedArrangement;
import unnamed.StateFactory;
import unnamed.StateListIterator;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.SurfaceComposable;
import unnamed.TextLayout;
import unnamed.TextStyleSpec;
import unnamed.TextUnits;
import unnamed.TypographyLocal;
import unnamed.TypographySet;
import unnamed.Unit;
import unnamed.ValuePair;
import unnamed.VerticalAlignment;

/**
 * Holds the pad composables, their remembered click and draw lambdas, and the public wrappers that
 * those lambdas and restart blocks call into.
 */
public final class LockPadsKt {

  /**
   * Side of the pattern grid: index i sits in column i % GRID and row i / GRID. The 0..8 loops and
   * the divisions by 3.0F are written as literals, so they agree with GRID only while it is 3.
   */
  private static final int GRID = 3;
  /**
   * Radius in dp of an unselected pattern dot; the PIN read-out also uses it as its glyph size in
   * sp.
   */
  private static final int DOT = 6;
  /**
   * Radius in dp of a selected dot: 6 * 2 - 1 = 11, so a chosen dot visibly grows.
   */
  private static final int SELECTED_DOT = DOT * 2 - 1;
  private static final int LINE_WIDTH = DOT;
  private static final float LINE_ALPHA = 0.6f;
  /**
   * Side of a round key in dp: 6 * 12 = 72.
   */
  private static final int KEY_SIZE = DOT * 12;
  /**
   * Upper width limit of the pattern pad: 72 * 3 + 64 = 280 dp, which is three keys wide plus 64.
   */
  private static final int PATTERN_MAX_SIZE = KEY_SIZE * 3 + 64;
  /**
   * A dot is hit when the pointer is closer than this fraction of a cell to its centre. With a 90
   * px cell the radius is 27 px. Because 0.3 is below half a cell, two dots' hit circles never
   * overlap.
   */
  private static final float HIT_RADIUS = 0.3f;
  /**
   * Alpha applied to a key's whole surface while it is disabled; enabled keys use 1.0.
   */
  private static final float DISABLED_ALPHA = 0.38f;

  /**
   * Public entry used to recompose PadKey with the arguments it last had.
   */
  public static Unit restartPadKey(
      boolean enabled, Action onClick, boolean selected, BinaryFunction content, int changedFlags,
      int defaultFlags, Composer composer, int forced) {
    return PadKey$lambda$1(enabled, onClick, selected, content, changedFlags, defaultFlags, composer, forced);
  }

  /**
   * Re-runs PadKey with bit 1 set in the changed flags, so that the call cannot be skipped.
   */
  private static final Unit PadKey$lambda$1(
      boolean enabled, Action onClick, boolean selected, BinaryFunction content, int changedFlags,
      int defaultFlags, Composer composer, int forced) {
    PadKey(enabled, onClick, selected, content, composer, ComposeFlags.updateChangedFlags(changedFlags | 1), defaultFlags);
    return Unit.INSTANCE;
  }

  /**
   * Draws one circular key of KEY_SIZE that shows content and calls onClick. Each parameter owns a
   * slot in the changed flags: enabled 0x6, onClick 0x30, selected 0x180, content 0xc00. The lower
   * bit of a slot means "same" and the higher bit means "changed". Bit 4 of defaultFlags means
   * selected was left out and becomes false. Work is skipped only when bit 1 is clear and every
   * slot reads "same", that is when (dirty & 0x493) == 0x492.
   */
  private static final void PadKey(
      boolean enabled, Action onClick, boolean selected,
      BinaryFunction content, ComposerImpl impl, int changedFlags, int defaultFlags) {
    impl.startRestartGroup(-136037558);
    int dirty;
    // When a caller has already filled a slot, the comparison with the previous value is not
    // repeated.
    if ((changedFlags & 6) == 0) {
      dirty = (impl.changed(enabled) ? 4 : 2) | changedFlags;
    } else {
      dirty = changedFlags;
    }
    if ((changedFlags & 0x30) == 0) {
      dirty |= impl.changedInstance(onClick) ? 32 : 16;
    }
    int selectedDefault = defaultFlags & 4;
    if (selectedDefault != 0) {
      dirty |= 0x180;
    } else if ((changedFlags & 0x180) == 0) {
      dirty |= impl.changed(selected) ? 256 : 128;
    }
    if ((changedFlags & 0xc00) == 0) {
      dirty |= impl.changedInstance(content) ? 2048 : 1024;
    }
    if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
      if (selectedDefault != 0) {
        selected = false;
      }
      ColorPalette co = (ColorPalette) impl.consume(ColorSchemeLocal.local);
      RoundedShape shape = ShapeDefaults.circle;
      // A selected key uses the primary-container pair and any other key uses the surface pair.
      // PinPad marks only the submit key this way.
      long bg = selected ? co.primaryContainer : co.surfaceContainer;
      long fg = selected ? co.onPrimaryContainer : co.onSurface;
      // The final flags move slots into the surface's own layout. dirty >> 3 & 0xe carries
      // onClick's slot 0x30 into position 0x6. dirty << 6 & 0x380 carries enabled's slot 0x6 into
      // position 0x180. The content lambda is remembered under a fixed key, so it is not rebuilt
      // on each pass.
      SurfaceComposable.surface(
          onClick,
          Objects2.alpha(SizeModifiers.size(BaseModifier.INSTANCE, KEY_SIZE), enabled ? 1.0F : DISABLED_ALPHA),
          enabled, shape, bg, fg, 0.0F, null, null,
          ComposableLambda2.rememberLambda(
              -21997857, new ContentLambdaGroup(content, (byte) 2), impl),
          impl, dirty >> 3 & 0xe | dirty << 6 & 0x380, 960);
    } else {
      impl.skipToGroupEnd();
    }
    RestartScope scope = impl.endRestartGroup();
    if (scope != null) {
      // The restart block keeps the original flags and arguments, so a later recomposition of this
      // scope alone rebuilds the same key.
      scope.updateBlock = new PadKeyRestart(enabled, onClick, selected, content, changedFlags, defaultFlags);
    }
  }

  /**
   * Body placed inside each key's surface: a box node that centres content. When the composer is
   * inserting, a fresh layout node is created; otherwise the existing one is reused. Measure
   * policy, locals, key hash and modifier are then written in that order, and content is emitted
   * inside the node. If the flags show nothing changed ((changedFlags & 3) == 2) and skipping is
   * allowed, the whole group is skipped.
   */
  private static final Unit padKeyContent(BinaryFunction content, Composer composer, int changedFlags) {
    boolean changed = (changedFlags & 3) != 2;
    ComposerImpl impl = composer;
    if (impl.shouldExecute(changedFlags & 1, changed)) {
      LayoutPolicy policy = BoxLayout.boxPolicy(LayoutConstants.center, false);
      int hashCode = Long.hashCode(impl.compoundKeyHash);
      LocalMap localMap = impl.currentLocalMap();
      Modifier modifierVal = ModifierMaterializer.materialize(impl, BaseModifier.INSTANCE);
      impl.startReusableNode();
      if (impl.inserting) {
        impl.createNode(NodeFactories.layoutNode);
      } else {
        impl.useNode();
      }
      NodeUpdater.set(impl, LayoutConstants.setMeasurePolicy, policy);
      NodeUpdater.set(impl, LayoutConstants.setLocalMap, localMap);
      Integer valueOf = hashCode;
      NodeUpdater.set(impl, LayoutConstants.setCompositeKeyHash, valueOf);
      NodeUpdater.applyKeyHash(impl);
      NodeUpdater.set(impl, LayoutConstants.setModifier, modifierVal);
      ComposeCalls.invokeThenEnd(0, content, impl, true);
    } else {
      impl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Click for the zero key: the call goes through pressWithHaptics, so feedback precedes the
   * wrapped onDigits call.
   */
  public static Unit zeroKeyClick(BodyBuilder onDigits, Haptics haptics) {
    return PinPad$lambda$0$2$1$0(onDigits, haptics);
  }

  private static final Unit PinPad$lambda$0$2$1$0(BodyBuilder onDigits, Haptics haptics) {
    pressWithHaptics(haptics, new InvokeLambdaGroup(onDigits, (byte) 2));
    return Unit.INSTANCE;
  }

  /**
   * Public entry used to recompose PatternPad with its stored arguments.
   */
  public static Unit restartPatternPad(
      int resetKey, int changedFlags, boolean isError, boolean enabled, BodyBuilder onPattern,
      int defaultFlags, Composer composer, int forced) {
    return PatternPad$lambda$8(onPattern, resetKey, isError, enabled, changedFlags, defaultFlags, composer, forced);
  }

  private static final Unit PatternPad$lambda$8(
      BodyBuilder onPattern, int resetKey, boolean isError, boolean enabled, int changedFlags,
      int defaultFlags, Composer composer, int forced) {
    PatternPad(onPattern, resetKey, isError, enabled, composer, ComposeFlags.updateChangedFlags(changedFlags | 1), defaultFlags);
    return Unit.INSTANCE;
  }

  /**
   * Square pad of nine dots that reports a drawn pattern through onPattern as a list of indices
   * 0..8, in the order they were chosen. The changed-flag slots are onPattern 0x6, resetKey 0x30,
   * isError 0x180 and enabled 0xc00. Default bit 4 makes isError false, and default bit 8 makes
   * enabled true.
   */
  public static final void PatternPad(
      BodyBuilder onPattern, int resetKey,
      boolean isError, boolean enabled, Composer composer, int changedFlags, int defaultFlags) {
    ComposerImpl impl = composer;
    impl.startRestartGroup(-857107770);
    int dirty;
    if ((changedFlags & 6) == 0) {
      dirty = (impl.changedInstance(onPattern) ? 4 : 2) | changedFlags;
    } else {
      dirty = changedFlags;
    }
    if ((changedFlags & 0x30) == 0) {
      dirty |= impl.changed(resetKey) ? 32 : 16;
    }
    int errorDefault = defaultFlags & 4;
    if (errorDefault != 0) {
      dirty |= 0x180;
    } else if ((changedFlags & 0x180) == 0) {
      dirty |= impl.changed(isError) ? 256 : 128;
    }
    int enabledDefault = defaultFlags & 8;
    if (enabledDefault != 0) {
      dirty |= 0xc00;
    } else if ((changedFlags & 0xc00) == 0) {
      dirty |= impl.changed(enabled) ? 2048 : 1024;
    }
    if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
      if (errorDefault != 0) {
        isError = false;
      }
      if (enabledDefault != 0) {
        enabled = true;
      }
      ColorPalette co = (ColorPalette) impl.consume(ColorSchemeLocal.local);
      Haptics haptics = (Haptics) impl.consume(PlatformLocals.localHaptics);
      // A resetKey slot reading "changed" (32) forces both remembered states below to be rebuilt.
      // That gives the pad an empty selection and no pointer, which is how a caller clears the
      // drawn pattern.
      int resetBits = dirty & 0x70;
      boolean resetChanged = resetBits == 32;
      Object nextVal = impl.rememberedValue();
      Object empty = ComposerConstants.EMPTY;
      if (resetChanged || nextVal == empty) {
        nextVal = new ObservableList();
        impl.updateRememberedValue(nextVal);
      }
      // Selected indices in the order they were chosen. Entries are only ever added, never
      // removed; a new resetKey replaces the list as a whole.
      ObservableList selected = (ObservableList) nextVal;
      boolean resetChanged2 = resetBits == 32;
      Object nextVal2 = impl.rememberedValue();
      if (resetChanged2 || nextVal2 == empty) {
        nextVal2 = StateFactory.mutableStateOf(null);
        impl.updateRememberedValue(nextVal2);
      }
      MutableValue pointer$delegate = (MutableValue) nextVal2;
      // Wraps onPattern in updated state, so the long-lived pointer handler always calls the
      // latest callback without being recreated.
      MutableValue complete$delegate = StateFactory.rememberUpdatedState(onPattern, impl);
      String contentDescription = StringResources.stringResource(impl, R.string.pattern_area);
      // Width is capped at 280 dp, then the pad fills that width and takes a 1:1 aspect ratio.
      // With 400 dp available, the result is a 280 × 280 dp square.
      Modifier sizeModifier = ModifierExtras.aspectRatio(SizeModifiers.fillMaxWidth(
          SizeModifiers.widthIn(BaseModifier.INSTANCE, 0.0F, (float) PATTERN_MAX_SIZE, 1), 1.0F), 1.0F);
      boolean descriptionChanged = impl.changed(contentDescription);
      Object nextVal3 = impl.rememberedValue();
      // The semantics lambda that sets the accessibility description is rebuilt only when the
      // localized string changes.
      if (descriptionChanged || nextVal3 == empty) {
        nextVal3 = new ModifierLambdaGroup(contentDescription, (byte) 15);
        impl.updateRememberedValue(nextVal3);
      }
      Modifier semanticsModifier = SemanticsModifiers.semantics(sizeModifier, false, (BodyBuilder) nextVal3);
      Boolean enabledKey = enabled;
      Integer resetKeyValue = resetKey;
      // The handler is rebuilt when the enabled slot reads "changed" or any captured object
      // differs. The pointerInput modifier is also keyed on enabled and resetKey, so either change
      // restarts the gesture loop.
      boolean handlerChanged = (dirty & 0x1c00) == 2048 | impl.changed(selected) | impl.changedInstance(haptics)
          | impl.changed(pointer$delegate) | impl.changed(complete$delegate);
      Object nextVal4 = impl.rememberedValue();
      if (handlerChanged || nextVal4 == empty) {
        final boolean enabledVal = enabled;
        // Pointer handler: it turns pointer positions into selected dots and hands the finished
        // pattern on.
        nextVal4 = new PointerInputEventHandler() {
          final boolean $enabled;
          final ObservableList $selected;
          final Haptics $haptics;
          final MutableValue $pointer$delegate;
          final ReadableState $complete$delegate;

          {
            $enabled = enabledVal;
            $selected = selected;
            $haptics = haptics;
            $pointer$delegate = pointer$delegate;
            $complete$delegate = (ReadableState) complete$delegate;
          }

          // Centre of a grid cell, packed as an offset (x in the high bits, y in the low bits)
          private static final long invoke$center(float cell, int index) {
            float x = (index % GRID + 0.5F) * cell;
            float y = (index / GRID + 0.5F) * cell;
            long packedX = Float.floatToRawIntBits(x);
            return Float.floatToRawIntBits(y) & 0xffffffffL | packedX << 32;
          }

          // Scans indices 0 to 8 in order and stops at the first dot whose centre lies within
          // HIT_RADIUS * cell of the position. Since hit circles cannot overlap, at most one dot
          // qualifies. Positions between dots select nothing.
          static final void invoke$hit(float cell, ObservableList selected, Haptics haptics, long position) {
            Iterator iterator = SharedUtils.until(0, 9).iterator();
            Object candidate;
            do {
              IntRangeIterator range = (IntRangeIterator) iterator;
              if (!range.hasRemaining) {
                candidate = null;
                break;
              }
              candidate = range.next();
            } while (!(PointOffset.distance(PointOffset.minus(
                invoke$center(cell, ((Number) candidate).intValue()), position)) < HIT_RADIUS * cell));
            Number hit = (Integer) candidate;
            if (hit != null) {
              invoke$select(selected, haptics, hit.intValue());
            }
          }

          // Adds index unless it is already selected, so a dot counts once per pattern. When the
          // previous and new dots have both row sum and column sum even, their midpoint is a grid
          // dot, and it is filled in first if missing. From 0 to 8, row = 2 and col = 2, so mid =
          // 1 * 3 + 1 = 4, giving [0, 4, 8]. From 0 to 5, the row sum is 1, so nothing is filled
          // in.
          private static final void invoke$select(ObservableList selected, Haptics haptics, int index) {
            if (selected.contains(index)) {
              return;
            }
            Number last = (Integer) CollectionUtils.lastOrNull(selected);
            if (last != null) {
              int prevIndex = last.intValue();
              int row = prevIndex / GRID + (index / GRID);
              int col = prevIndex % GRID + (index % GRID);
              int mid = (row / 2) * GRID + col / 2;
              // A dot lying exactly between the previous and the new dot is selected as well
              if (row % 2 == 0 && col % 2 == 0 && !selected.contains(mid)) {
                selected.add(Integer.valueOf(mid));
              }
            }
            selected.add(Integer.valueOf(index));
            ((PlatformHaptics) haptics).perform(26);
          }

          @Override
          public final Object invoke(PointerInputScope scope, Continuation continuation) {
            // While disabled, the handler returns at once, and touches neither select dots nor
            // move the pointer state.
            boolean active = $enabled;
            Unit done = Unit.INSTANCE;
            if (!active) {
              return done;
            }
            // Cell size is the input area's width divided by three. Here the size is integer
            // pixels with the width in the high 32 bits, so it is cast rather than read as float
            // bits.
            float cell = (int) (PointerInputNode.size(scope) >> 32) / 3.0F;
            Object o = SharedUtils.handlePointerInput(scope,
                new LockPadsKt$PatternPad$2$1$1($selected, cell, $haptics, $pointer$delegate,
                    $complete$delegate, null), continuation);
            // If the pointer loop suspends, the suspension marker is passed up; Unit is returned
            // only when the loop finishes without suspending.
            if (o == CoroutineMarkers.COROUTINE_SUSPENDED) {
              return o;
            }
            return done;
          }

          /**
           * One gesture over the pad: each position of the pointer selects the dot under it and
           * moves the line's loose end there; once the pointer is lifted, the loose end goes and
           * a drawn pattern is handed on.
           */
          final class LockPadsKt$PatternPad$2$1$1 implements kotlin.jvm.functions.Function1<PointOffset, Unit> {
            private final ObservableList selected;
            private final float cell;
            private final Haptics haptics;
            private final MutableValue pointer;
            private final ReadableState complete;

            LockPadsKt$PatternPad$2$1$1(ObservableList selected, float cell, Haptics haptics, MutableValue pointer,
                ReadableState complete, Continuation continuation) {
              this.selected = selected;
              this.cell = cell;
              this.haptics = haptics;
              this.pointer = pointer;
              this.complete = complete;
            }

            @Override
            public Unit invoke(PointOffset position) {
              if (position != null) {
                // The hit test runs before the pointer is stored, so in the same frame the loose
                // line starts from any dot that was just selected.
                invoke$hit(cell, selected, haptics, position.packedValue);
                PatternPad$lambda$3(pointer, position);
                return Unit.INSTANCE;
              }
              PatternPad$lambda$3(pointer, null);
              if (!selected.isEmpty()) {
                PatternPad$lambda$4(complete).invoke(new ArrayList<>(selected));
              }
              return Unit.INSTANCE;
            }
          }
        };
        impl.updateRememberedValue(nextVal4);
      }
      Modifier inputModifier = ModifierExtras.pointerInput(
          semanticsModifier, enabledKey, resetKeyValue, (PointerInputEventHandler) nextVal4);
      // The draw lambda captures isError, the palette, the list and the pointer state, so it is
      // rebuilt whenever any of them changes.
      boolean errorChanged = (dirty & 0x380) == 256;
      boolean drawChanged = impl.changed(co) | errorChanged | impl.changed(selected) | impl.changed(pointer$delegate);
      Object nextVal5 = impl.rememberedValue();
      if (drawChanged || nextVal5 == empty) {
        nextVal5 = new DrawLambdaGroup(isError, co, selected, pointer$delegate, (byte) 2);
        impl.updateRememberedValue(nextVal5);
      }
      CanvasLayout.canvas((BodyBuilder) nextVal5, inputModifier, impl, 0);
    } else {
      impl.skipToGroupEnd();
    }
    RestartScope scope = impl.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new PatternPadRestart(onPattern, resetKey, isError, enabled, changedFlags, defaultFlags);
    }
  }

  /**
   * Current pointer position for the loose line, or null when no gesture is active.
   */
  private static final PointOffset PatternPad$lambda$2(MutableValue pointer$delegate) {
    return (PointOffset) pointer$delegate.getValue();
  }

  /**
   * Writes the pointer state that the draw lambda reads; null hides the loose line.
   */
  static final void PatternPad$lambda$3(MutableValue pointer$delegate, PointOffset offset) {
    pointer$delegate.setValue(offset);
  }

  /**
   * Latest onPattern, read through the updated state at the moment a gesture ends.
   */
  static final BodyBuilder PatternPad$lambda$4(ReadableState complete$delegate) {
    return (BodyBuilder) complete$delegate.getValue();
  }

  /**
   * Numeric keypad. A 40 dp box shows one filled circle per character of sequence, then rows 1-3,
   * 4-6 and 7-9, then delete, 0 and OK. Changed-flag slots are sequence 0x6, onDigits 0x30,
   * onDelete 0x180, onSubmit 0xc00 and enabled 0x6000, and default bit 0x10 makes enabled true.
   * Delete and OK are enabled only when enabled is true and sequence is not empty.
   */
  public static final void PinPad(
      String sequence, BodyBuilder onDigits,
      Action onDelete, Action onSubmit, boolean enabled,
      Composer composer, int changedFlags, int defaultFlags) {
    NodeSetter setModifier = LayoutConstants.setModifier;
    NodeSetter setKeyHash = LayoutConstants.setCompositeKeyHash;
    NodeSetter setLocalMap = LayoutConstants.setLocalMap;
    NodeSetter setPolicy = LayoutConstants.setMeasurePolicy;
    VerticalAlignment centerVertically = LayoutConstants.centerVertically;
    ComposerImpl impl = composer;
    impl.startRestartGroup(-1466902921);
    int dirty;
    if ((changedFlags & 6) == 0) {
      dirty = (impl.changed(sequence) ? 4 : 2) | changedFlags;
    } else {
      dirty = changedFlags;
    }
    if ((changedFlags & 0x30) == 0) {
      dirty |= impl.changedInstance(onDigits) ? 32 : 16;
    }
    if ((changedFlags & 0x180) == 0) {
      dirty |= impl.changedInstance(onDelete) ? 256 : 128;
    }
    if ((changedFlags & 0xc00) == 0) {
      dirty |= impl.changedInstance(onSubmit) ? 2048 : 1024;
    }
    int enabledDefault = defaultFlags & 0x10;
    if (enabledDefault != 0) {
      dirty |= 0x6000;
    } else if ((changedFlags & 0x6000) == 0) {
      dirty |= impl.changed(enabled) ? 16384 : 8192;
    }
    if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
      if (enabledDefault != 0) {
        enabled = true;
      }
      Haptics haptics = (Haptics) impl.consume(PlatformLocals.localHaptics);
      HorizontalAlignment centerHorizontally = LayoutConstants.centerHorizontally;
      // Column that stacks the read-out and the key rows, 12 dp apart and centred horizontally;
      // its node stays open until the last endGroup.
      ColumnPolicy padPolicy = ColumnLayout.columnPolicy(
          new SpacedArrangement(12.0F, true, new AlignLambdaGroup((byte) 5)), centerHorizontally, impl, 54);
      int hashCode = Long.hashCode(impl.compoundKeyHash);
      LocalMap padLocalMap = impl.currentLocalMap();
      BaseModifier base = BaseModifier.INSTANCE;
      Modifier modifierVal = ModifierMaterializer.materialize(impl, base);
      impl.startReusableNode();
      boolean inserting = impl.inserting;
      kotlin.jvm.functions.Function0 nodeFactory = NodeFactories.layoutNode;
      if (inserting) {
        impl.createNode(nodeFactory);
      } else {
        impl.useNode();
      }
      NodeUpdater.set(impl, setPolicy, padPolicy);
      NodeUpdater.set(impl, setLocalMap, padLocalMap);
      NodeHelpers.setKeyHash(hashCode, impl, setKeyHash, impl);
      NodeUpdater.set(impl, setModifier, modifierVal);
      Modifier dotsModifier = SizeModifiers.height(base, 40.0F);
      LayoutPolicy boxPolicy = BoxLayout.boxPolicy(LayoutConstants.center, false);
      int hashCode2 = Long.hashCode(impl.compoundKeyHash);
      LocalMap dotsLocalMap = impl.currentLocalMap();
      Modifier modifierVal3 = ModifierMaterializer.materialize(impl, dotsModifier);
      impl.startReusableNode();
      if (impl.inserting) {
        impl.createNode(nodeFactory);
      } else {
        impl.useNode();
      }
      NodeUpdater.set(impl, setPolicy, boxPolicy);
      NodeUpdater.set(impl, setLocalMap, dotsLocalMap);
      NodeHelpers.setKeyHash(hashCode2, impl, setKeyHash, impl);
      NodeUpdater.set(impl, setModifier, modifierVal3);
      // The read-out shows only how many characters were entered, never the digits themselves.
      String masked = StringUtils.repeat(sequence.length(), "\u25cf");
      TextStyleSpec maskedStyle = TextStyleSpec.copy(
          ((TypographySet) impl.consume(TypographyLocal.local)).headline, 0L, 0L, null, null, TextUnits.sp(DOT), 0L,
          null, 16777087);
      Haptics keyHaptics = haptics;
      TextLayout.text(masked, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
          maskedStyle, impl, 0, 0, 131070);
      // Closes the read-out box node. The key rows are then wrapped in one replace group, and each
      // row opens its own node and its own inner replace group for the keys.
      impl.endGroup(true);
      impl.startReplaceGroup(-575195730);
      Iterator rows = ListUtils.listOf(new String[]{"123", "456", "789"}).iterator();
      Object empty;
      while (true) {
        boolean hasNext = rows.hasNext();
        empty = ComposerConstants.EMPTY;
        if (!hasNext) {
          break;
        }
        String row = (String) rows.next();
        RowMeasurePolicy rowPolicy = RowLayout.rowPolicy(
            new SpacedArrangement(20.0F, true, new AlignLambdaGroup((byte) 5)), centerVertically, impl, 6);
        int hashCode3 = Long.hashCode(impl.compoundKeyHash);
        LocalMap rowLocalMap = impl.currentLocalMap();
        Modifier modifierVal5 = ModifierMaterializer.materialize(impl, base);
        impl.startReusableNode();
        if (impl.inserting) {
          impl.createNode(nodeFactory);
        } else {
          impl.useNode();
        }
        NodeUpdater.set(impl, setPolicy, rowPolicy);
        NodeUpdater.set(impl, setLocalMap, rowLocalMap);
        NodeHelpers.setKeyHash(hashCode3, impl, setKeyHash, impl);
        NodeUpdater.set(impl, setModifier, modifierVal5);
        impl.startReplaceGroup(1752465616);
        for (int i = 0; i < row.length(); i++) {
          char digit = row.charAt(i);
          // Each digit's click lambda is rebuilt when the haptics object or onDigits changes. It
          // is also rebuilt when the digit stored in the next slot differs from the one at this
          // position.
          boolean callbackChanged = impl.changedInstance(keyHaptics) | (dirty & 0x70) == 32;
          Object previousDigit = impl.nextSlot();
          boolean digitChanged;
          // The digit itself is kept in a composer slot. That lets a lambda which captured a stale
          // digit be replaced, even though the char is not a parameter that has a changed-flag
          // slot.
          if (previousDigit instanceof Character && digit == ((Character) previousDigit).charValue()) {
            digitChanged = false;
          } else {
            impl.updateValue(digit);
            digitChanged = true;
          }
          boolean keyChanged = callbackChanged | digitChanged;
          Object clickVal = impl.rememberedValue();
          if (keyChanged || clickVal == empty) {
            clickVal = (Action) () -> PinPad$lambda$0$1$0$0$0$0(onDigits, digit, keyHaptics);
            impl.updateRememberedValue(clickVal);
          }
          // dirty >> 12 & 0xe carries enabled's slot 0x6000 into PadKey's slot 0x6. 0xc00 fills
          // the content slot, so PadKey does not compare the lambda. Default bit 4 leaves selected
          // at false.
          PadKey(enabled, (Action) clickVal, false,
              ComposableLambda2.rememberLambda(-1691984192,
                  (BinaryFunction) (keyComposer, keyFlags) -> charKeyPad(digit, (Composer) keyComposer, (Integer) keyFlags),
                  impl),
              impl, dirty >> 12 & 0xe | 0xc00, 4);
        }
        // Closes the row's inner replace group and then its row node; the order has to mirror the
        // starts above.
        impl.endGroup(false);
        impl.endGroup(true);
      }
      impl.endGroup(false);
      RowMeasurePolicy lastRowPolicy = RowLayout.rowPolicy(
          new SpacedArrangement(20.0F, true, new AlignLambdaGroup((byte) 5)), centerVertically, impl, 6);
      int hashCode5 = Long.hashCode(impl.compoundKeyHash);
      LocalMap lastRowLocalMap = impl.currentLocalMap();
      Modifier zeroRow = ModifierMaterializer.materialize(impl, base);
      impl.startReusableNode();
      if (impl.inserting) {
        impl.createNode(nodeFactory);
      } else {
        impl.useNode();
      }
      NodeUpdater.set(impl, setPolicy, lastRowPolicy);
      NodeUpdater.set(impl, setLocalMap, lastRowLocalMap);
      NodeHelpers.setKeyHash(hashCode5, impl, setKeyHash, impl);
      NodeUpdater.set(impl, setModifier, zeroRow);
      // Delete is usable only when there is something to delete. Its flags (3072) fill only the
      // content slot, so PadKey compares enabled and onClick itself.
      boolean enabled2 = enabled && sequence.length() > 0;
      boolean deleteChanged = impl.changedInstance(keyHaptics) | (dirty & 0x380) == 256;
      Object nextVal = impl.rememberedValue();
      if (deleteChanged || nextVal == empty) {
        nextVal = new ActionLambdaGroup(onDelete, keyHaptics, (byte) 10);
        impl.updateRememberedValue(nextVal);
      }
      Action deleteAction = (Action) nextVal;
      ComposableSingletons$LockPadsKt singletons = ComposableSingletons$LockPadsKt.INSTANCE;
      PadKey(enabled2, deleteAction, false, singletons.getBackspaceIconLambda(), impl, 3072, 4);
      boolean zeroChanged = impl.changedInstance(keyHaptics) | (dirty & 0x70) == 32;
      Object nextVal0 = impl.rememberedValue();
      if (zeroChanged || nextVal0 == empty) {
        nextVal0 = new CallbackLambdaGroup(onDigits, keyHaptics, (byte) 19);
        impl.updateRememberedValue(nextVal0);
      }
      // The zero key follows the same enabled rule as the digit keys and reuses their enabled-slot
      // shift.
      PadKey(enabled, (Action) nextVal0, false, singletons.getZeroKeyLambda(), impl,
          dirty >> 12 & 0xe | 0xc00, 4);
      boolean enabled3 = enabled && sequence.length() > 0;
      boolean submitChanged = impl.changedInstance(keyHaptics) | (dirty & 0x1c00) == 2048;
      Object nextVal2 = impl.rememberedValue();
      if (submitChanged || nextVal2 == empty) {
        nextVal2 = new ActionLambdaGroup(onSubmit, keyHaptics, (byte) 11);
        impl.updateRememberedValue(nextVal2);
      }
      // The submit key is shown as selected, so it takes primary-container colours. Its flags 3456
      // = 0xc00 | 0x180 fill both the content and selected slots, and defaults are 0 because
      // selected is passed explicitly.
      PadKey(enabled3, (Action) nextVal2, true, singletons.getOkButtonLambda(), impl, 3456, 0);
      // Closes the last row node and then the column node that was opened first.
      impl.endGroup(true);
      impl.endGroup(true);
    } else {
      impl.skipToGroupEnd();
    }
    RestartScope scope = impl.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new PinPadRestart(sequence, onDigits, onDelete, onSubmit, enabled, changedFlags, defaultFlags);
    }
  }

  /**
   * Click for a digit key: feedback first, then onDigits receives that key's char.
   */
  private static final Unit PinPad$lambda$0$1$0$0$0$0(BodyBuilder onDigits, char digit, Haptics haptics) {
    pressWithHaptics(haptics, () -> invokeCharKey(onDigits, digit));
    return Unit.INSTANCE;
  }

  /**
   * Body of a digit key: the single char as headline text. It is skipped when the flags show no
   * change and skipping is allowed.
   */
  private static final Unit charKeyContent(char c, Composer composer, int changedFlags) {
    boolean changed = (changedFlags & 3) != 2;
    ComposerImpl impl = composer;
    if (impl.shouldExecute(changedFlags & 1, changed)) {
      TextLayout.text(String.valueOf(c), null, 0L,
          null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
          ((TypographySet) impl.consume(TypographyLocal.local)).headline, impl, 0, 0, 131070);
    } else {
      impl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Public entry through which the remembered draw lambda paints the pattern pad.
   */
  public static Unit drawPatternPad(
      boolean isError, ColorPalette co, ObservableList selected, MutableValue pointer$delegate, DrawingScope scope) {
    return PatternPad$lambda$7$0(isError, co, selected, pointer$delegate, scope);
  }

  /**
   * Paints in three layers: lines between consecutive selections, then the loose line to the
   * pointer, then all nine dots. Dots come last, so they cover line ends.
   */
  private static final Unit PatternPad$lambda$7$0(
      boolean isError, ColorPalette co, ObservableList selected, MutableValue pointer$delegate, DrawingScope scope) {
    // The canvas size is held as float bits, width high, so the width is decoded as a float before
    // being split into three cells.
    float cell = Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 3.0F;
    long lineColor = isError ? co.error : co.primary;
    float lineWidthPx = scope.toPx(LINE_WIDTH);
    StateListIterator listIter = (StateListIterator) selected.listIterator();
    Iterable drawLines;
    // Pairs consecutive indices: [4, 0, 8] yields (4, 0) and (0, 8). An empty list or a single
    // index yields no lines.
    if (!listIter.hasNext()) {
      drawLines = EmptyList.INSTANCE;
    } else {
      ArrayList list2 = new ArrayList<>();
      Object elem = listIter.next();
      while (listIter.hasNext()) {
        Object next = listIter.next();
        list2.add(new ValuePair(elem, next));
        elem = next;
      }
      drawLines = list2;
    }
    for (ValuePair pair : (Iterable<ValuePair>) drawLines) {
      int from = ((Number) pair.first).intValue();
      int to = ((Number) pair.second).intValue();
      DrawingScope.drawLine(scope, ColorUtils.withAlpha(lineColor, LINE_ALPHA),
          patternCenter(cell, from),
          patternCenter(cell, to), lineWidthPx, 1, 480);
    }
    Integer last = (Integer) CollectionUtils.lastOrNull(selected);
    PointOffset preview = PatternPad$lambda$2(pointer$delegate);
    // The loose line is drawn only while a gesture has a pointer and at least one dot has been
    // chosen; it runs from the last chosen dot to the pointer.
    if (last != null && preview != null) {
      DrawingScope.drawLine(scope, ColorUtils.withAlpha(lineColor, LINE_ALPHA), patternCenter(cell, last),
          preview.packedValue, lineWidthPx, 1, 480);
    }
    // A selected dot takes the line colour (error or primary) and radius 11 dp. Any other dot uses
    // onSurfaceVariant at 6 dp.
    for (int index = 0; index < 9; index++) {
      boolean contains = selected.contains(index);
      DrawingScope.drawCircle(scope, contains ? lineColor : co.onSurfaceVariant,
          scope.toPx(contains ? SELECTED_DOT : DOT),
          patternCenter(cell, index), null, 120);
    }
    return Unit.INSTANCE;
  }

  // Centre of a grid cell, packed as an offset (x in the high bits, y in the low bits)
  private static final long patternCenter(float cell, int index) {
    float x = (index % GRID + 0.5F) * cell;
    float y = (index / GRID + 0.5F) * cell;
    long packedX = Float.floatToRawIntBits(x);
    return Float.floatToRawIntBits(y) & 0xffffffffL | packedX << 32;
  }

  /**
   * Public click entry for the submit key.
   */
  public static Unit submitKeyPress(Action onSubmit, Haptics haptics) {
    return PinPad$lambda$0$2$2$0(onSubmit, haptics);
  }

  /**
   * Feedback first, then onSubmit.
   */
  private static final Unit PinPad$lambda$0$2$2$0(Action onSubmit, Haptics haptics) {
    pressWithHaptics(haptics, onSubmit);
    return Unit.INSTANCE;
  }

  /**
   * Public entry that renders a key's centred box body.
   */
  public static Unit padKeyBody(BinaryFunction content, Composer composer, int changedFlags) {
    return padKeyContent(content, composer, changedFlags);
  }

  /**
   * Public semantics entry that sets the pad's accessibility description.
   */
  public static Unit describePattern(String description, SemanticsReceiver receiver) {
    return PatternPad$lambda$5$0(description, receiver);
  }

  private static final Unit PatternPad$lambda$5$0(String description, SemanticsReceiver receiver) {
    SemanticsHelpers.setContentDescription(description, receiver);
    return Unit.INSTANCE;
  }

  /**
   * Public entry that feeds the char '0' to onDigits.
   */
  public static Unit invokeZeroKey(BodyBuilder onDigits) {
    return zeroKeyPress(onDigits);
  }

  private static final Unit zeroKeyPress(BodyBuilder onDigits) {
    onDigits.invoke('0');
    return Unit.INSTANCE;
  }

  /**
   * Public entry that renders one digit key's label.
   */
  public static Unit charKeyPad(char value, Composer composer, int changedFlags) {
    return charKeyContent(value, composer, changedFlags);
  }

  /**
   * Public click entry for the delete key.
   */
  public static Unit deleteKeyPress(Action onDelete, Haptics haptics) {
    return PinPad$lambda$0$2$0$0(onDelete, haptics);
  }

  /**
   * Feedback first, then onDelete.
   */
  private static final Unit PinPad$lambda$0$2$0$0(Action onDelete, Haptics haptics) {
    pressWithHaptics(haptics, onDelete);
    return Unit.INSTANCE;
  }

  private static final Unit invokeCharKey(BodyBuilder onDigits, char value) {
    onDigits.invoke(value);
    return Unit.INSTANCE;
  }

  /**
   * Every key press passes through here. Haptic feedback is performed before the action runs, so
   * it happens even if the action then throws.
   */
  private static final void pressWithHaptics(Haptics haptics, Action action) {
    ((PlatformHaptics) haptics).perform(3);
    action.invoke();
  }

  /**
   * Public entry used to recompose PinPad with its stored arguments.
   */
  public static Unit restartPinPad(
      String sequence, BodyBuilder onDigits, Action onDelete, Action onSubmit, boolean enabled,
      int changedFlags, int defaultFlags, Composer composer, int forced) {
    return PinPad$lambda$1(sequence, onDigits, onDelete, onSubmit, enabled, changedFlags, defaultFlags, composer, forced);
  }

  /**
   * Re-runs PinPad with bit 1 set in the changed flags, so that the call cannot be skipped.
   */
  private static final Unit PinPad$lambda$1(
      String sequence, BodyBuilder onDigits, Action onDelete, Action onSubmit, boolean enabled,
      int changedFlags, int defaultFlags, Composer composer, int forced) {
    PinPad(sequence, onDigits, onDelete, onSubmit, enabled, composer, ComposeFlags.updateChangedFlags(changedFlags | 1), defaultFlags);
    return Unit.INSTANCE;
  }
}
