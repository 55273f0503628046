/*
 * Static helpers for a Compose image slot and for reading colour attributes from Android
 * resources. renderCrossfade is the main path. It loads content for a RowModel through a
 * remembered ContentLoader and emits one box layout node. It fades the loaded image or vector in
 * over an optional placeholder, and pushes colours, text style, click action and sizing into the
 * ViewState's AnimationState2 objects. unwrapBrush keeps wrapped brushes stable across its
 * recompositions. readColorStateList and readComplexColor use hasAttribute to decide whether to
 * read a colour literal or inflate a resource, and obtainAttributes chooses themed or plain
 * lookup; repackBits and packFields are standalone bit-encoding routines.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public abstract class ThemeUtils {
    public static ResourceCache sharedState;

    /**
     * Must run inside a composition where composerParam is a ComposerImpl, since it is cast
     * without a check. changed and changed1 carry the caller's change bits, three per argument.
     * The function fills in the bits it must work out itself and skips its whole body when every
     * argument is known to be unchanged. A null model throws from model.getClass before any group
     * is opened, and a null colors or textStyle throws later from their getClass checks.
     */
    public static final void renderCrossfade(
            RowModel model,
            String label,
            Modifier modifier,
            ViewState viewState,
            ColorScheme colors,
            TextStyle textStyle,
            BodyBuilder content,
            ShapeStyle shape,
            ClickAction clickAction,
            Composer composerParam,
            int changed,
            int changed1) {
        // Every FixedSize built below receives this default easing and duration, except in the
        // vector branch, which uses the fill easing and fallback duration instead.
        Easing easing = ComposeDefaults.defaultEasing;
        Duration duration = ComposeDefaults.defaultDuration;
        model.getClass();
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(470590359);
        // Each check ORs either a higher "differs" bit or a lower "same" bit into that argument's
        // slot: 4 or 2 for model, 32 or 16 for label, 16384 or 8192 for viewState. An unchanged
        // model and label, for example, add 2 | 16 = 18 to dirty.
        int changed2 = changed | (composer.changed(model) ? 4 : 2);
        boolean labelChanged = composer.changed(label);
        int bit16 = 16;
        int changed3 = changed2 | (labelChanged ? 32 : 16);
        boolean sevenChanged = composer.changedInt(7);
        int bit128 = 128;
        int changed4 = changed3 | (sevenChanged ? 256 : 128);
        boolean stateChanged = composer.changed(viewState);
        int bit8192 = 8192;
        int dirty = changed4 | (stateChanged ? 16384 : 8192) | (composer.changedFloat(1.0F) ? 131072 : 65536)
                | (composer.changed(null) ? 1048576 : 524288) | (composer.changed(colors) ? 8388608 : 4194304)
                | (composer.changed(textStyle) ? 67108864 : 33554432)
                | (composer.changedInstance(content) ? 536870912 : 268435456);
        int dirty1;
        // A slot of changed1 that the caller already filled (nonzero under its mask) is kept as
        // is; only empty slots are checked here.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(null) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(shape) ? 32 : bit16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedBoolean(true) ? 256 : bit128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changed(clickAction) ? 2048 : 1024;
        }
        int dirty2 = (changed1 & 0x6000) == 0 ? dirty1 | (composer.changed(null) ? 16384 : bit8192) : dirty1;
        // The mask 0x12492493 picks bit 0 plus the "same" bit of every three-bit slot, so the test
        // holds only when bit 0 is clear and every slot says "same"; the 0x2493 test does the same
        // for dirty2's first five slots. Only then, and only if the composer allows skipping, is
        // the previous output reused.
        if ((dirty & 0x12492493) == 306783378 && (dirty2 & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // materialState and pulseAnimationState both read viewState.animationState, so they
            // are the same object. Colours, text style and click action are written into it on
            // every pass that is not skipped.
            AnimationState2 materialState = viewState.animationState;
            FlagState hasContent = viewState.hasContent;
            FlagState isContentVisible = viewState.contentVisible;
            AnimationState2 pulseAnimationState = viewState.animationState;
            colors.getClass();
            materialState.colorScheme.setValue(colors);
            textStyle.getClass();
            materialState.textStyle.setValue(textStyle);
            materialState.clickAction.setValue(clickAction);
            // Every remembered value here follows one pattern: an EMPTY slot means first
            // composition, so the value is created and stored; later passes get the stored object
            // back. Each startReplaceGroup must be closed by a matching end in the same order, or
            // the slot table falls out of step.
            composer.startReplaceGroup(-662257955);
            Object slot = composer.rememberedValue();
            EmptySlot emptyMarker = EmptyMarker.EMPTY;
            if (slot == emptyMarker) {
                // Starts at the same value that the size checks below treat as unspecified. It is
                // shared with the StateReader flow and the size callback attached to the modifier.
                slot = StateFactory.mutableStateOf(new ColorValue(9205357640488583168L));
                composer.updateRememberedValue(slot);
            }
            EditorConfig mutableState2 = (EditorConfig) slot;
            composer.end(false);
            // Keyed on model, so the flow and the loader remembered inside belong to that model's
            // identity, and a different model gets its own slots.
            composer.startMovableGroup(1265798613, model);
            composer.startReplaceGroup(-662257955);
            Object slot2 = composer.rememberedValue();
            if (slot2 == emptyMarker) {
                // Built only when the slot is empty, so the flow over mutableState2 is never
                // rebuilt for the same model.
                FlowMapper flow = UiFunctions.stateFlow(new StateReader(mutableState2, (byte) 3));
                FlowMapper mappedFlow = new FlowMapper(flow, (byte) 3);
                composer.updateRememberedValue(mappedFlow);
                slot2 = mappedFlow;
            }
            DerivedState isAreaActive2 = (DerivedState) slot2;
            composer.end(false);
            isAreaActive2.getClass();
            composer.startReplaceGroup(-1256904556);
            CompositionLocal provider3 = AndroidLocals.localContext;
            Object contextValue = composer.consume(provider3);
            // Shifting by three moves model's slot into bits 4–6. In the test below, a slot marked
            // "same" (0x10) keeps the old loader and one marked "differs" (0x20) rebuilds it. Any
            // other value, such as 0, falls back to composer.changed(model): for 0, (0 ^ 0x30) =
            // 48 > 32, so model is compared.
            int shiftedDirty = dirty << 3;
            Context context = (Context) contextValue;
            composer.startReplaceGroup(655565057);
            boolean hasEffectDefs = (shiftedDirty & 0x70 ^ 0x30) > 32 && composer.changed(model)
                    || (shiftedDirty & 0x30) == 32;
            Object generated = composer.rememberedValue();
            if (hasEffectDefs || generated == emptyMarker) {
                // The loader combines model.source with the current Context, model.options and a
                // holder over model and the isAreaActive2 flow. It is rebuilt whenever the test
                // above reports a changed model.
                VectorState surfaceState = model.source;
                ContextProvider wrapper2 = new ContextProvider(surfaceState, context, (byte) 0);
                ContentLoader contentLoader = new ContentLoader(wrapper2, model.options,
                        new ChoreographerHolder(model, isAreaActive2, (byte) 19));
                composer.updateRememberedValue(contentLoader);
                generated = contentLoader;
            }
            ContentLoader reqBridge = (ContentLoader) generated;
            composer.end(false);
            // The loader's current result supplies everything that follows: the source to draw,
            // the placeholder brush and the fade duration. The two ends after this close the
            // context-lookup group and then the movable model group.
            LoadedContent loadedContent = (LoadedContent) reqBridge.state.getValue();
            composer.end(false);
            composer.end(false);
            composer.startReplaceGroup(-662257955);
            Object materialBinding4 = composer.rememberedValue();
            if (materialBinding4 == emptyMarker) {
                materialBinding4 = new ContentHolder();
                composer.updateRememberedValue(materialBinding4);
            }
            ContentHolder btn = (ContentHolder) materialBinding4;
            composer.end(false);
            composer.startReplaceGroup(655565057);
            Object gs2 = composer.rememberedValue();
            if (gs2 == emptyMarker) {
                gs2 = new ContentCallback(mutableState2, (byte) 1);
                composer.updateRememberedValue(gs2);
            }
            BodyBuilder sizeCallback = (BodyBuilder) gs2;
            composer.end(false);
            // The size callback wraps the caller's modifier first, so every later semantics, focus
            // and gesture layer sits outside it.
            Modifier renderEffect = ProgressKt.withSizeCallback(modifier, sizeCallback);
            // When settings.active is true, the chain gains a focus observer that feeds btn and a
            // focusable layer whose flag is the inverse of btn.focused; otherwise only the default
            // semantics is added.
            boolean isEditMode = ((Settings2) pulseAnimationState.settings.getValue()).active;
            renderEffect.getClass();
            btn.getClass();
            Modifier renderChain = ClipKt.withSemantics(isEditMode
                    ? FocusFunctions.focusable(
                            EffectKt.focusObserver(renderEffect, new ContentHolderLambda(btn, (byte) 0)),
                            !((Boolean) btn.focused.getValue()).booleanValue(), null)
                    : renderEffect, true, SemanticsLambdas.DEFAULT_PROPERTIES);
            // isContentVisible is reassigned further down in this pass, so this reads the value
            // left by the previous pass. While that value is false and a label is given, the label
            // is attached as extra semantics.
            if (!(Boolean) isContentVisible.getValue()) {
                renderChain.getClass();
                if (label != null) {
                    renderChain = ClipKt.withSemantics(renderChain, false, new KeyedLambda(label, (byte) 11));
                }
            }
            // Emits one box layout node. The composite key hash, local map and materialised
            // modifier are taken first; then the node is created when inserting or reused
            // otherwise, and each property is set through its setter.
            Alignment center = BoxFunctions.measurePolicy(ComposeDefaults.center, true);
            int currentCompositeKeyHash = Objects2.compositeKeyHash(composer);
            LocalScope currentCompositionLocalScope = composer.getCurrentLocalMap();
            Modifier hoist = ModifierScope.materialize(composer, renderChain);
            Density2.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactory2.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(composer, ComposeDefaults.setMeasurePolicy, center);
            ComposerSetter.set(composer, ComposeDefaults.setLocalScope, currentCompositionLocalScope);
            PaintHolder setCompositeKeyHash = ComposeDefaults.setCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the stored
            // value, not on every pass.
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                ProviderUtils.updateKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash,
                        setCompositeKeyHash);
            }
            ComposerSetter.set(composer, ComposeDefaults.setModifier, hoist);
            ContentSource bridgeContent = loadedContent.source;
            Brush contentColor = loadedContent.placeholder;
            // Despite its name, isLoading ends up true when content is ready: an image source with
            // a painter, or a vector source whose ContentState exists and reports isReady. Every
            // other case, including a null source, gives false, and the result becomes
            // isContentVisible.
            boolean isLoading;
            if (bridgeContent instanceof ImageSource) {
                isLoading = ((ImageSource) bridgeContent).painter != null;
            } else if (bridgeContent instanceof VectorSource) {
                ContentState lottieState = (ContentState) viewState.vectorState.getValue();
                if (lottieState != null) {
                    isLoading = lottieState.isReady();
                } else {
                    isLoading = false;
                }
            } else {
                isLoading = false;
            }
            isContentVisible.setValue(Boolean.valueOf(isLoading));
            CompositionLocal inspectionLocal = InspectionLocals.localInspectionMode;
            ValueHolder fillColor;
            // In inspection mode alpha is a remembered constant 1.0 with no animation. Otherwise
            // it animates toward 1.0 when content is visible and 0.0 when not, over a tween of the
            // load's fadeDuration; a 300 ms fadeDuration gives a 300 ms tween.
            if ((Boolean) composer.consume(inspectionLocal)) {
                composer.startReplaceGroup(1242274419);
                composer.startReplaceGroup(-662257955);
                Object alphaSlot = composer.rememberedValue();
                if (alphaSlot == emptyMarker) {
                    alphaSlot = new AnimatableFloat(1.0F);
                    composer.updateRememberedValue(alphaSlot);
                }
                fillColor = (FloatState) alphaSlot;
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1242334745);
                fillColor = AnimateFloatKt.animateFloat(
                        ((Boolean) isContentVisible.getValue()).booleanValue() ? 1.0F : 0.0F,
                        SizeKt.tween((int) DurationUtils.toMillis(loadedContent.fadeDuration), 0, null, 6),
                        "Crossfade animation",
                        composer,
                        3072,
                        20);
                composer.end(false);
            }
            // True only while a placeholder exists and the fade has not finished. For example,
            // alpha 0.4 with a placeholder gives true, while alpha 1.0 or no placeholder gives
            // false.
            hasContent.setValue(contentColor != null && ((Number) fillColor.getValue()).floatValue() < 1.0F);
            // A saveable flag that starts from SaveableInits.falseState; while it is true, the
            // placeholder layer below is not drawn. The effect registered next is keyed on
            // viewState, built from viewState and this flag, and rebuilt when either changes.
            ValueHolder mutableState3 = (EditorConfig) SaveableFunctions.rememberSaveable(new Object[0], null,
                    SaveableInits.falseState, composer, 3072, 6);
            composer.startReplaceGroup(-1878998491);
            boolean isPressed = composer.changed(mutableState3);
            // Isolates viewState's slot at bits 13–15 and applies the same three-way test as for
            // model: "same" keeps the remembered lambda, "differs" rebuilds it, and any other
            // value compares viewState again.
            int stateBits = dirty & 0xe000 ^ 0x6000;
            boolean dismissChanged = isPressed
                    | (stateBits > 16384 && composer.changed(viewState) || (dirty & 0x6000) == 16384);
            Object cardSelection = composer.rememberedValue();
            if (dismissChanged || cardSelection == emptyMarker) {
                cardSelection = new StateEffectLambda(viewState, mutableState3, (byte) 4);
                composer.updateRememberedValue(cardSelection);
            }
            BodyBuilder body2 = (BodyBuilder) cardSelection;
            composer.end(false);
            EffectKt.disposableEffect(viewState, body2, composer);
            composer.startReplaceGroup(-1345362466);
            boolean isContentItem2 = (Boolean) hasContent.getValue();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            ShapeStyleHolder unspecifiedSizing = ShapeStyleHolder.INSTANCE;
            Duration duration2;
            Easing easing2;
            // Placeholder layer, drawn only while hasContent is true and the saveable flag is
            // false. It gets its own AnimationState2, filled with the same text style, colours and
            // click action as the main content. It is emitted before the main content and drawn at
            // full alpha.
            if (isContentItem2 && !(Boolean) mutableState3.getValue()) {
                // contentColor cannot be null here, because hasContent was just set to true only
                // when it is non-null.
                contentColor.getClass();
                Brush placeholder = unwrapBrush(contentColor, composer);
                AnimationState2 contentCardView = MaterialStateFactory.remember(new ScaleSpec(1.0F, 2),
                        Settings2.DEFAULT, composer, 48, 0);
                contentCardView.textStyle.setValue(textStyle);
                contentCardView.colorScheme.setValue(colors);
                contentCardView.clickAction.setValue(clickAction);
                long selected = placeholder.intrinsicSize();
                Object shapeStyleHolder1;
                // 9205357640488583168L stands for an unspecified size
                if (selected == 9205357640488583168L) {
                    // duration2 and easing2 are assigned on every path, including the branch that
                    // skips the placeholder, so they are definitely assigned for the image calls
                    // below; they always equal the defaults read at the top.
                    duration2 = duration;
                    easing2 = easing;
                    shapeStyleHolder1 = unspecifiedSizing;
                } else {
                    easing2 = easing;
                    duration2 = duration;
                    shapeStyleHolder1 = new FixedSize(selected, easing2, duration2);
                }
                contentCardView.sizing.setValue(shapeStyleHolder1);
                ContentWrapper editorConfig = new ContentWrapper(contentCardView);
                composer.startReplaceGroup(-1878998491);
                boolean trusted5 = (stateBits > 16384 && composer.changed(viewState) || (dirty & 0x6000) == 16384)
                        | composer.changed(contentCardView);
                Object action6 = composer.rememberedValue();
                if (trusted5 || action6 == emptyMarker) {
                    action6 = new StateEffectLambda(viewState, contentCardView, (byte) 5);
                    composer.updateRememberedValue(action6);
                }
                BodyBuilder function12 = (BodyBuilder) action6;
                composer.end(false);
                EffectKt.disposableEffectPair(viewState, editorConfig, function12, composer);
                // Passes 7, the value the main content also passes once the placeholder is gone,
                // and draws through a StateLambda over the placeholder's own state.
                Modifier placeholderModifier = SizeKt.gestureModifier(emptyModifier, contentCardView, 7, content,
                        shape);
                placeholderModifier.getClass();
                UiFunctions.image(placeholder, null,
                        LayoutModifiers.drawWith(placeholderModifier, new StateLambda(contentCardView, (byte) 0)),
                        duration2, easing2, 1.0F, composer, 0x70000 & dirty | 0x6c30 | dirty & 0x380000, 0);
            } else {
                duration2 = duration;
                easing2 = easing;
            }
            composer.end(false);
            // The main content's gesture modifier starts from btn's holder modifier. Its third
            // argument is 0 while hasContent is true and 7 once the fade is done or there is no
            // placeholder.
            Modifier composed = SizeKt.gestureModifier(HolderModifiers.modifierFor(btn), pulseAnimationState,
                    ((Boolean) hasContent.getValue()).booleanValue() ? 0 : 7, content, shape);
            ContentSource source = loadedContent.source;
            // A null source draws an empty box in place of content.
            if (source == null) {
                composer.startReplaceGroup(1245873798);
                BoxFunctions.emptyBox(emptyModifier, composer, 6);
                composer.end(false);
            } else {
                boolean isImage = source instanceof ImageSource;
                NoSizing noSizing = NoSizing.INSTANCE;
                // Image branch: marks the state as loaded and derives sizing from the painter. No
                // painter gives NoSizing, the unspecified-size value gives unspecifiedSizing, and
                // any other size gives a FixedSize with the default easing and duration. A missing
                // painter is drawn as EmptyPainters.EMPTY at the current fade alpha.
                if (isImage) {
                    composer.startReplaceGroup(1245970704);
                    pulseAnimationState.loaded.setValue(Boolean.TRUE);
                    Brush painter = ((ImageSource) source).painter;
                    ColorValue obj;
                    if (painter != null) {
                        long brushImpl = painter.intrinsicSize();
                        obj = new ColorValue(brushImpl);
                    } else {
                        obj = null;
                    }
                    Object obj2;
                    if (obj == null) {
                        obj2 = noSizing;
                    } else {
                        long sizeValue = obj.value;
                        obj2 = sizeValue == 9205357640488583168L ? unspecifiedSizing
                                : new FixedSize(sizeValue, easing2, duration2);
                    }
                    pulseAnimationState.sizing.setValue(obj2);
                    UiFunctions.image(unwrapBrush(painter == null ? EmptyPainters.EMPTY : painter, composer), label,
                            composed, duration2, easing2, ((Number) fillColor.getValue()).floatValue() * 1.0F,
                            composer, dirty & 0x70 | 0x6c00 | dirty & 0x380000, 0);
                    composer.end(false);
                } else if (source instanceof VectorSource) {
                    composer.startReplaceGroup(1246589247);
                    VectorSource wv = (VectorSource) source;
                    Painter painter3 = wv.painter;
                    IconSpec iconSpec = wv.iconSpec;
                    composer.startReplaceGroup(-1739799410);
                    LoaderSettings loaderSettings = LoaderDefaults.DEFAULT;
                    composer.startReplaceGroup(655565057);
                    boolean selectedProp2 = composer.changed(pulseAnimationState);
                    Object o4 = composer.rememberedValue();
                    if (selectedProp2 || o4 == emptyMarker) {
                        o4 = new StateCallback(pulseAnimationState, (byte) 6);
                        composer.updateRememberedValue(o4);
                    }
                    UnaryFunction action7 = (UnaryFunction) o4;
                    composer.end(false);
                    action7.getClass();
                    composer.startReplaceGroup(-928375270);
                    // rememberUpdated keeps the latest callback in a state. The ContentState reads
                    // that state only when it is built, which happens again only when painter3
                    // changes.
                    ValueHolder mutableState6 = StateFactory.rememberUpdated(action7, composer);
                    composer.startReplaceGroup(1184578467);
                    composer.startReplaceGroup(655565057);
                    boolean vectorSourceRevision = composer.changed(painter3);
                    Object generated6 = composer.rememberedValue();
                    if (vectorSourceRevision || generated6 == emptyMarker) {
                        generated6 = new ContentState(painter3, (UnaryFunction) mutableState6.getValue());
                        composer.updateRememberedValue(generated6);
                    }
                    ContentState iconSpecState = (ContentState) generated6;
                    composer.end(false);
                    composer.startReplaceGroup(-957687349);
                    EditorConfig optT4 = StateFactory.rememberUpdated(loaderSettings, composer);
                    composer.startReplaceGroup(655565057);
                    boolean vectorSourceRevision2 = composer.changed(painter3);
                    Object generated7 = composer.rememberedValue();
                    // eff is replaced by a fresh null state whenever painter3 changes, so a new
                    // painter never starts with the previous painter's image.
                    if (vectorSourceRevision2 || generated7 == emptyMarker) {
                        generated7 = StateFactory.mutableStateOf(null);
                        composer.updateRememberedValue(generated7);
                    }
                    EditorConfig eff = (EditorConfig) generated7;
                    composer.end(false);
                    // In inspection mode neither the load task nor its cleanup is registered, so a
                    // fresh eff stays null.
                    if (!(Boolean) composer.consume(inspectionLocal)) {
                        Context contextCompose = (Context) composer.consume(provider3);
                        composer.startReplaceGroup(1763099184);
                        // The task is rebuilt when the target state, painter, context, icon spec
                        // or loader settings change.
                        boolean taskChanged = composer.changed(eff) | composer.changedInstance(painter3)
                                | composer.changedInstance(contextCompose) | composer.changed(iconSpec)
                                | composer.changed(optT4);
                        Object easing6 = composer.rememberedValue();
                        if (taskChanged || easing6 == emptyMarker) {
                            easing6 = new LoadTask(painter3, contextCompose, iconSpec, eff, optT4, null);
                            composer.updateRememberedValue(easing6);
                        }
                        BinaryFunction loadTask = (BinaryFunction) easing6;
                        composer.end(false);
                        EffectKt.launchedEffect(composer, loadTask, painter3);
                        composer.startReplaceGroup(655565057);
                        boolean selectedProp3 = composer.changed(eff);
                        Object easing7 = composer.rememberedValue();
                        if (selectedProp3 || easing7 == emptyMarker) {
                            easing7 = new ContentCallback(eff, (byte) 0);
                            composer.updateRememberedValue(easing7);
                        }
                        BodyBuilder bridgeStateChangesBridge2 = (BodyBuilder) easing7;
                        composer.end(false);
                        EffectKt.disposableEffect(painter3, bridgeStateChangesBridge2, composer);
                    }
                    LoadedImage loadedImage = (LoadedImage) eff.getValue();
                    composer.end(false);
                    // Copies the load result into the ContentState on every pass, so it follows
                    // eff, including a null before loading finishes.
                    iconSpecState.image.setValue(loadedImage);
                    composer.end(false);
                    iconSpecState.render(composer, 0);
                    composer.startReplaceGroup(655565057);
                    boolean eff3 = composer.changedInstance(painter3);
                    Object easing8 = composer.rememberedValue();
                    if (eff3 || easing8 == emptyMarker) {
                        easing8 = new KeyedLambda(painter3, (byte) 12);
                        composer.updateRememberedValue(easing8);
                    }
                    BodyBuilder clearEffects = (BodyBuilder) easing8;
                    composer.end(false);
                    EffectKt.disposableEffect(painter3, clearEffects, composer);
                    composer.end(false);
                    composer.startReplaceGroup(655565057);
                    boolean eff4 = composer.changed(pulseAnimationState);
                    Object o3 = composer.rememberedValue();
                    if (eff4 || o3 == emptyMarker) {
                        o3 = new StateLambda(pulseAnimationState, (byte) 1);
                        composer.updateRememberedValue(o3);
                    }
                    BodyBuilder bodyBuilder3 = (BodyBuilder) o3;
                    composer.end(false);
                    EffectKt.disposableEffect(pulseAnimationState, bodyBuilder3, composer);
                    // Vector sizing follows the same three cases as the image branch, but a
                    // FixedSize here uses the fill easing and fallback duration.
                    ProgressState progress = iconSpecState.current();
                    ColorValue vectorSize;
                    if (progress != null) {
                        long lottieComposition = SizeUtils.toSize(progress.value);
                        vectorSize = new ColorValue(lottieComposition);
                    } else {
                        vectorSize = null;
                    }
                    Object mutableState7;
                    if (vectorSize == null) {
                        mutableState7 = noSizing;
                    } else {
                        long padding4 = vectorSize.value;
                        mutableState7 = padding4 == 9205357640488583168L ? unspecifiedSizing
                                : new FixedSize(padding4, ComposeDefaults.fillEasing, EffectKt.fallbackDuration);
                    }
                    pulseAnimationState.sizing.setValue(mutableState7);
                    composer.end(false);
                    // pending is cleared only after this pass has set the sizing.
                    iconSpecState.pending.setValue(Boolean.FALSE);
                    composer.startReplaceGroup(-1878998491);
                    boolean viewStateChanged = stateBits > 16384 && composer.changed(viewState)
                            || (dirty & 0x6000) == 16384;
                    boolean z11 = composer.changed(iconSpecState) | viewStateChanged;
                    Object easing9 = composer.rememberedValue();
                    if (z11 || easing9 == emptyMarker) {
                        easing9 = new StateEffectLambda(viewState, iconSpecState, (byte) 6);
                        composer.updateRememberedValue(easing9);
                    }
                    BodyBuilder func12 = (BodyBuilder) easing9;
                    composer.end(false);
                    EffectKt.disposableEffectPair(viewState, iconSpecState, func12, composer);
                    ContentImageKt.contentImage(iconSpecState, label, composed,
                            ((Number) fillColor.getValue()).floatValue() * 1.0F, composer,
                            dirty & 0x70 | dirty >> 6 & 0xe000);
                    composer.end(false);
                } else {
                    // Any other source type emits an empty group and draws nothing.
                    composer.startReplaceGroup(1247277509);
                    composer.end(false);
                }
            }
            // end(true) closes the layout node opened with startNode.
            composer.end(true);
        }
        // When the composer returns a scope, the function stores a lambda that captures every
        // argument and the original change bits, so it can run again with the same inputs.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RestartLambda(model, label, modifier, viewState, colors, textStyle, content,
                    shape, clickAction, changed, changed1);
        }
    }

    /**
     * For a BrushWrapper, the remembered instance is returned as long as the composer reports the
     * brush unchanged; on first use or after a change, the new brush is stored and returned. Any
     * other brush is returned as given. Both groups opened on the wrapper path are closed before
     * returning.
     */
    public static final Brush unwrapBrush(Brush brush, Composer composerParam) {
        Object brush2 = brush;
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startReplaceGroup(1602219301);
        if (brush instanceof BrushWrapper) {
            composer.startReplaceGroup(655565057);
            boolean trusted = composer.changed(brush);
            Object obj2 = composer.rememberedValue();
            if (!trusted && obj2 != EmptyMarker.EMPTY) {
                brush2 = obj2;
            } else {
                composer.updateRememberedValue(brush);
            }
            Brush obj3 = (Brush) brush2;
            composer.end(false);
            composer.end(false);
            return obj3;
        }
        composer.end(false);
        return brush;
    }

    /**
     * spec.details.value goes through ProgressKt.check before the holder is built; a null spec
     * throws on that read.
     */
    public static SelectionHolder createSelection(String key, ClientSpec spec) {
        ProgressKt.check(spec.details.value);
        return new SelectionHolder(key, spec);
    }

    /**
     * Always reads index 1 of tintTa, and only if the parser has a tint attribute; otherwise it
     * returns null. A colour literal becomes a single-colour list, and anything else is inflated
     * as a colour-state list resource with the theme. An unresolved theme attribute throws
     * UnsupportedOperationException, while a failed inflation is logged and yields null.
     */
    public static ColorStateList readColorStateList(TypedArray tintTa, XmlPullParser parser,
                                          Resources.Theme theme) {
        if (!hasAttribute(parser, "tint")) {
            return null;
        }
        final int tintAttrIndex = 1;
        final TypedValue tv = new TypedValue();
        tintTa.getValue(tintAttrIndex, tv);
        if (tv.type == TypedValue.TYPE_ATTRIBUTE) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index "
                    + tintAttrIndex + ": " + tv);
        }
        // Colour literals fall in the TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT range, and tv.data
        // then holds the ARGB value.
        if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            ColorStateList csl = ColorStateList.valueOf(tv.data);
            return csl;
        }
        ColorStateList colorStateList = null;
        final Resources resources = tintTa.getResources();
        final int id = tintTa.getResourceId(tintAttrIndex, 0);
        final ThreadLocal ret = ColorStateListInflater.tempValue;
        try {
            colorStateList = ColorStateListInflater.inflate(resources, resources.getXml(id), theme);
        } catch (Exception e) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
        }
        return colorStateList;
    }

    /**
     * Same lookup as readColorStateList, but for a caller-chosen attribute name and index. Every
     * fallback, whether a missing attribute or a failed inflation, returns a ComplexColor built
     * with colour 0, so the result is never null.
     */
    public static ComplexColor readComplexColor(TypedArray typedArray, XmlPullParser parser,
                                       Resources.Theme theme, String attrName, int value) {
        ComplexColor complexColor;
        if (!hasAttribute(parser, attrName)) {
            return new ComplexColor(null, null, 0, (byte) 5);
        }
        final TypedValue tv = new TypedValue();
        typedArray.getValue(value, tv);
        if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return new ComplexColor(null, null, tv.data, (byte) 5);
        }
        complexColor = null;
        final Resources res = typedArray.getResources();
        final int resId = typedArray.getResourceId(value, 0);
        try {
            complexColor = ComplexColor.inflate(res, resId, theme);
        } catch (Exception e) {
            Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
        }
        return complexColor != null ? complexColor : new ComplexColor(null, null, 0, (byte) 5);
    }

    /**
     * Rewrites the two's-complement number in iArr (least significant word first) as signed odd
     * digits bOff bits wide. Each digit goes into bLen at its bit position, and all other entries
     * are left untouched. bLen needs at least 32 × iArr.length entries, and an empty iArr fails on
     * the first read. Example with bOff = 4 and iArr = {15}: bit 0 gives digit -1, then bit 4
     * gives +1, so 15 = -1 + 16.
     */
    public static void repackBits(byte[] bLen, int bOff, int[] iArr) {
        int iLen2 = iArr.length * 2;
        int[] iArr2 = new int[iLen2];
        int carry = iArr[iArr.length - 1] >> 31;
        int index = iArr.length;
        int target = iLen2;
        // Splits every word into two 16-bit halves, keeping the sign of the word below in the upper half
        while (--index >= 0) {
            // Entry 2k receives iArr[k], and entry 2k+1 receives iArr[k]'s upper half with
            // iArr[k+1]'s lower half above it. Entry j therefore carries the 32 bits starting at
            // bit 16·j, and the top entry is padded with the sign.
            int word = iArr[index];
            iArr2[target - 1] = carry << 16 | word >>> 16;
            target -= 2;
            iArr2[target] = word;
            carry = word;
        }
        // shift moves a window's low bOff bits to the top of an int, so shifting back
        // arithmetically sign-extends them.
        int shift = 32 - bOff;
        int pos = 0;
        int bit = 0;
        int previousBit = 0;
        // previousBit is the sign of the last digit. After a negative digit, one carries upward,
        // so runs of 1 bits count as zeros and only a 0 bit starts the next digit.
        while (pos < iLen2) {
            int word = iArr2[pos];
            while (bit < 16) {
                // bit stays below 16 here, so a window of up to 16 bits still fits in the entry's
                // 32 bits.
                int shifted = word >>> bit;
                if ((shifted & 1) == previousBit) {
                    bit++;
                    continue;
                }
                // Forcing the window odd and sign-extending it gives a digit from -(2^(bOff-1)-1)
                // to 2^(bOff-1)-1; with bOff = 4, window 1111 yields -1 and window 0111 yields 7.
                int digit = (shifted | 1) << shift;
                bLen[(pos << 4) + bit] = (byte) (digit >> shift);
                bit += bOff;
                previousBit = digit >>> 31;
            }
            pos++;
            // Skipping bOff bits can run past 16; subtracting 16 carries that overshoot into the
            // next entry.
            bit -= 16;
        }
    }

    /**
     * Looks only in the Android resource namespace, so an attribute written with any other
     * namespace counts as absent.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName)
                != null;
    }

    /**
     * With no theme, attributes come from the resources alone. With a theme,
     * obtainStyledAttributes, given no default style attribute or resource, also resolves theme
     * references.
     */
    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme,
                                              AttributeSet set, int[] attrs) {
        return theme == null
                ? res.obtainAttributes(set, attrs)
                : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Packs four values into 15-bit fields: top in bits 0–14, pointerCount in 15–29, direction in
     * 30–44 and truncated in 45–59. Bit 63 is always set, so the result is negative and never 0.
     * Higher bits are dropped, so top = 0x8001 is stored as 1. Example: (1, 2, 3, 4) gives
     * 0x8000000000000000 | 4<<45 | 3<<30 | 2<<15 | 1.
     */
    public static long packFields(int top, int pointerCount, int direction, int truncated) {
        long id = (long) (pointerCount & 0x7FFF) << 15;
        long id2 = (long) (direction & 0x7FFF) << 30;
        long id3 = (long) (truncated & 0x7FFF) << 45;
        long id4 = (long) (top & 0x7FFF);
        return (0x8000000000000000L | id3 | id2 | id | id4);
    }
}
