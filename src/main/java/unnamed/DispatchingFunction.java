/*
 * Applies one of many single-argument behaviors to a captured target and the argument passed to
 * invoke. A byte kind, fixed at construction, chooses the behavior. The switch in invoke holds all
 * the logic: each case casts the target and argument to the types it expects, then either returns
 * a computed value or performs a side effect and returns Unit.INSTANCE. The behaviors include
 * self-aware string formatting for collections and map entries, alignment line collection, inset
 * ruler publishing, border drawing with a cached offscreen image, and small delegations into
 * design and archive helpers. Kinds 0 to 28 have their own case, and every other value takes the
 * default branch.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.View;

import com.canhub.cropper.CropImageActivity;

import de.dalbevik.design.components.ActionCardKt;
import de.dalbevik.design.components.AppScaffoldKt;
import de.dalbevik.design.components.CardAction;
import de.dalbevik.design.components.CardsKt;
import de.dalbevik.design.components.DevicePartsKt;
import de.dalbevik.design.components.SearchState;
import de.dalbevik.design.settings.AppearanceSettingsKt;
import de.dalbevik.design.settings.ColorWorldPickerKt;
import de.dalbevik.design.settings.WorldChoice;
import de.dalbevik.design.theme.AccentPreset;
import de.dalbevik.design.theme.AccentSource;
import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.PaletteStyle;
import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.archive.ArchiveSessions;
import de.dalbevik.needafile.archive.ArchiveSheetsKt;
import de.dalbevik.needafile.archive.ArchiveVolumes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DispatchingFunction implements BodyBuilder {
    /**
     * Branch selector read on every invoke; it never changes after construction, so one instance
     * always runs the same case.
     */
    public final byte kind;
    /**
     * Object the selected case works on; its required runtime type differs per kind, for example a
     * CollectionBase for kind 0 or a BorderNode for kind 20.
     */
    public final Object target;

    public DispatchingFunction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Each case casts target and argument before use, so pairing a kind with the wrong target or
     * argument type fails with ClassCastException inside that case.
     */
    @Override
    public final Object invoke(Object p) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (b) {
            case 0:
                // Reference equality means only the very same collection instance prints as the
                // placeholder; an equal but distinct collection is printed through String.valueOf.
                return p == ((CollectionBase) obj) ? "(this Collection)" : String.valueOf(p);
            case 1: {
                Map.Entry entry = (Map.Entry) p;
                MapBase map = (MapBase) obj;
                // Throws NullPointerException on a null entry before the key is read.
                entry.getClass();
                Object key = entry.getKey();
                // Key and value are each checked against the map by reference, so an entry mapping
                // "a" to the map itself prints as a=(this Map).
                StringBuilder sb = new StringBuilder(key == map ? "(this Map)" : String.valueOf(key));
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == map ? "(this Map)" : value);
                return sb.toString();
            }
            case 2:
                return ActionCardKt.invokeGroupActionButtonSemantics((CardAction) obj, (SemanticsReceiver) p);
            // Passes the payload to the dispatcher's handler together with a state object created
            // from the dispatcher under the default policy, then returns Unit.
            case 3:
                ((EventDispatcher) obj).handler.invoke((EventPayload) p, StateFactory.create(obj, StatePolicies.defaultPolicy));
                return unit;
            case 4: {
                AlignmentCalculator calculator = (AlignmentCalculator) obj;
                AlignmentOwner alignmentOwner = (AlignmentOwner) p;
                // A span count of Integer.MAX_VALUE skips all line collection and just returns
                // Unit.
                if (alignmentOwner.getSpanCount() != Integer.MAX_VALUE) {
                    // A pending scroll state runs prepareLayout first, so the lines read below
                    // come after that preparation.
                    if (alignmentOwner.getScrollState().pending) {
                        alignmentOwner.prepareLayout();
                    }
                    // Lines recorded in the scroll state are added with the owner's event bus as
                    // their layer.
                    for (Map.Entry entry : (Set<Map.Entry>) alignmentOwner.getScrollState().lines.entrySet()) {
                        calculator.addAlignmentLine((AlignmentLineKey) entry.getKey(), ((Number) entry.getValue()).intValue(), alignmentOwner.getEventBus());
                    }
                    // Walk the wrapped layers up to the owner's inner layer
                    LayoutLayer layer = alignmentOwner.getEventBus().wrapped;
                    while (!layer.equals(calculator.owner.getInnerLayer())) {
                        // The loop condition is tested before adding, so the owner's inner layer
                        // itself contributes no lines; only the layers reached before it do.
                        for (AlignmentLineKey lineKey : (Set<AlignmentLineKey>) calculator.linesOf(layer).keySet()) {
                            calculator.addAlignmentLine(lineKey, calculator.positionOf(layer, lineKey), layer);
                        }
                        layer = layer.wrapped;
                    }
                }
                return unit;
            }
            case 5:
                // Resolves the node against the input held by the request and returns that result.
                return ((MeasureNode) p).resolve(((ResolveRequest) obj).input);
            case 6: {
                InsetsNode listener = (InsetsNode) obj;
                RulerScope scope = (RulerScope) p;

                OwnerView view = listener.view;
                // Rulers are provided only while the insets listener has at least one observer;
                // otherwise the scope is left unchanged.
                if (view.getInsetsListener().observers.getCount() > 0) {
                    RulerRegistry registry = InsetRulers.registry;
                    scope.active = true;
                    LayoutNodeRef layoutNode = scope.node;
                    LayoutPosition position = layoutNode.getCoordinates();
                    // Origin and size are captured from the node only while the origin still
                    // equals this constant, so later passes keep the first captured values.
                    if (OffsetUtil.same(scope.origin, 9223372034707292159L)) {
                        scope.origin = RoundingUtil.round(position.toWindow(0L));
                        scope.size = position.getSize();
                    }
                    // Invalidates the owner layer's rulers before new values are provided.
                    layoutNode.getOwnerLayer().rulers.invalidate();
                    long size = position.getSize();
                    InsetsMap insetsByType = view.getInsetsListener().insetsByType;
                    // Size packs width in the high 32 bits and height in the low 32 bits; a size
                    // of (100L << 32) | 200 yields width 100 and height 200.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 4294967295L);
                    // For each inset type the current and maximum insets are always provided,
                    // while the source and target insets are provided only when that type's
                    // visible state is true.
                    for (InsetsType type : InsetRulers.types) {
                        InsetsValues values = (InsetsValues) insetsByType.get(type);
                        InsetRulers.provideInsets(scope, ((InsetsRulerPair) type).current, values.current, width, height);
                        if ((Boolean) values.visible.getValue()) {
                            InsetRulers.provideInsets(scope, values.sourceRulers, values.source, width, height);
                            InsetRulers.provideInsets(scope, values.targetRulers, values.target, width, height);
                        }
                        InsetRulers.provideInsets(scope, ((InsetsRulerPair) type).maximum, values.maximum, width, height);
                    }
                    StateList rectStates = view.getInsetsListener().rectStates;
                    // Rect states and ruler sets are paired by index, so the ruler list must hold
                    // at least as many entries as there are rect states; rect i supplies the left,
                    // top, right and bottom of ruler set i.
                    if (rectStates.isNotEmpty()) {
                        RulerList rulerSets = view.getInsetsListener().rulerSets;
                        Object[] items = rectStates.items;
                        int count = rectStates.size;
                        for (int i = 0; i < count; i++) {
                            ValueHolder state = (EditorConfig) items[i];
                            RectRulers rulers = (RectRulers) rulerSets.get(i);
                            Rect rect = (Rect) state.getValue();
                            scope.provide(rulers.getLeft(), rect.left);
                            scope.provide(rulers.getTop(), rect.top);
                            scope.provide(rulers.getRight(), rect.right);
                            scope.provide(rulers.getBottom(), rect.bottom);
                        }
                    }
                }
                return unit;
            }
            case 7:
                // Maps the entry's value through the target mapper and returns the mapped result.
                return ((ValueMapper) obj).map(((StyleEntry) p).value);
            case 8: {
                Resources resources = (Resources) obj;
                // Resolves the style entry against the given Resources.
                return ResourceHelpers.resolveWithResources((StyleEntry) p, resources);
            }
            case 9: {
                PositionSource source = (PositionSource) obj;
                SemanticsReceiver receiver = (SemanticsReceiver) p;
                SemanticsKey key = SelectionSemantics.handleKey;
                // Publishes a cursor handle at the source's current position, with a middle anchor
                // and the final flag set to true, under the selection handle key.
                long position = source.currentPosition();
                HandleAnchor anchor = HandleAnchor.Middle;
                HandleKind handleKind = HandleKind.Cursor;
                receiver.set(key, new HandleInfo(handleKind, position, anchor, true));
                return unit;
            }
            // Applies the provider's density to the target, then returns Unit.
            case 10:
                ((DensityTarget) obj).applyDensity((DensityProvider) p);
                return unit;
            // Cases 11 to 17 hand target and argument to a helper and return its result unchanged;
            // in cases 12 to 14 the chosen option comes first and the current settings second.
            case 11:
                return AppScaffoldKt.updateQuery((SearchState) obj, (String) p);
            case 12:
                return AppearanceSettingsKt.withPalette((PaletteStyle) obj, (ThemeSettings) p);
            case 13:
                return AppearanceSettingsKt.withAccentSource((AccentSource) obj, (ThemeSettings) p);
            case 14:
                return AppearanceSettingsKt.withAccentPreset((AccentPreset) obj, (ThemeSettings) p);
            case 15:
                return ArchiveSessions.containsLowercaseKey((LinkedHashMap) obj, (String) p);
            case 16:
                return ArchiveSheetsKt.setPartSize((PartSizeState) obj, (Long) p);
            case 17:
                return ArchiveVolumes.sevenZipPartName((VolumeNameSource) obj, (Integer) p);
            case 18: {
                SessionBinding binding = (SessionBinding) obj;
                EffectScope effectScope = (EffectScope) p;
                // The effect scope is not used; the binding is wrapped in a TypedDisposable of
                // kind 4, while case 19 uses kind 6.
                return new TypedDisposable(binding, (byte) 4);
            }
            case 19: {
                SubscriptionBinding binding = (SubscriptionBinding) obj;
                EffectScope effectScope = (EffectScope) p;
                return new TypedDisposable(binding, (byte) 6);
            }
            case 20: {
                BorderNode border = (BorderNode) obj;
                DrawCacheScope cacheScope = (DrawCacheScope) p;

                float width = border.width;
                DrawOutcome outcome;
                // Drawing proceeds only when the density-scaled width is not negative and the
                // smaller side of the draw target is positive; otherwise a SimpleDrawAction of
                // kind 13 is registered instead.
                if (cacheScope.getDensityValue() * width >= 0.0f && ColorValue.minDimension(cacheScope.drawTarget.getSize()) > 0.0f) {
                    float ceil;
                    // A width equal to zero is drawn with a stroke of 1; any other width is scaled
                    // by density and rounded up, so 1.5 at density 2 gives 3.
                    if (StringUtil.isEqual(border.width, 0.0f)) {
                        ceil = 1.0f;
                    } else {
                        float borderWidth = border.width;
                        ceil = (float) Math.ceil(cacheScope.getDensityValue() * borderWidth);
                    }
                    // The stroke is capped at half the smaller side, rounded up; a stroke of 3 on
                    // a 100 by 4 target becomes min(3, 2) = 2.
                    float min = Math.min(ceil, (float) Math.ceil(ColorValue.minDimension(cacheScope.drawTarget.getSize()) / 2.0f));
                    float half = min / 2.0f;
                    // Packs half the stroke into both axes as float bits, x in the high 32 bits
                    // and y in the low 32 bits, used as the inset of stroked rectangles.
                    long halfOffset = (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 4294967295L;
                    // Inner size shrinks each axis by the full stroke; a 100 by 50 target with
                    // stroke 2 gives 98 by 48.
                    float innerWidth = Float.intBitsToFloat((int) (cacheScope.drawTarget.getSize() >> 32)) - min;
                    float innerHeight = Float.intBitsToFloat((int) (cacheScope.drawTarget.getSize() & 4294967295L)) - min;
                    long innerSize = (long) Float.floatToRawIntBits(innerWidth) << 32 | Float.floatToRawIntBits(innerHeight) & 4294967295L;
                    float strokeWidth = min * 2.0f;
                    // When twice the stroke exceeds the smaller side, the border covers the whole
                    // shape and is filled instead of stroked; stroke 2 on a 100 by 3 target gives
                    // 4 > 3, so solid.
                    boolean solid = strokeWidth > ColorValue.minDimension(cacheScope.drawTarget.getSize());
                    // The outline type selects the strategy: generic path, rounded rectangle or
                    // plain rectangle; any other outline type reaches throwUnsupported.
                    ShapeOutline shapeOutline = border.shape.createOutline(cacheScope.drawTarget.getSize(), cacheScope.drawTarget.getLayoutDirection(), cacheScope);
                    if (shapeOutline instanceof PathOutline) {
                        BrushPaint brush = border.brush;
                        PathOutline pathOutline = (PathOutline) shapeOutline;
                        PathShape path = pathOutline.path;
                        if (solid) {
                            outcome = cacheScope.onDraw(new DrawAction(pathOutline, brush, (byte) 16));
                        } else {
                            TintFilter tint;
                            int config;
                            // With a brush, a TintFilter using the brush color at full alpha and
                            // image config 1 are chosen; without one, config 0 and no tint are
                            // used.
                            if (brush != null) {
                                long tintColor = ColorUtils.withAlpha(brush.color, 1.0f);
                                tint = new TintFilter(5, tintColor);
                                config = 1;
                            } else {
                                config = 0;
                                tint = null;
                            }
                            RectF2 bounds = path.getBounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            BorderCache cache = border.cache;
                            // The cache and its path are created once and stored on the border, so
                            // later draws reuse them.
                            if (cache == null) {
                                cache = new BorderCache();
                                border.cache = cache;
                            }
                            PathShape outline = cache.borderPath;
                            if (outline == null) {
                                outline = PathFactory.create();
                                cache.borderPath = outline;
                            }
                            // Reset clears geometry left in the reused path by an earlier draw
                            // before the bounds rectangle is added and combined with the shape
                            // path.
                            outline.reset();
                            PathShape.addRect(outline, bounds);
                            outline.combine(outline, path, 0);
                            ObjectRef imageRef = new ObjectRef();
                            // Image size packs the bounds width and height, each rounded up to an
                            // int; bounds 10.2 wide and 5 tall give 11 and 5.
                            long imageSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - top) & 4294967295L;
                            BorderCache currentCache = border.cache;
                            BitmapImage image = currentCache.image;
                            DrawCanvas canvas = currentCache.canvas;
                            ImageConfig currentConfig;
                            if (image != null) {
                                int value = image.getConfig();
                                currentConfig = new ImageConfig(value);
                            } else {
                                currentConfig = null;
                            }
                            int configMatches;
                            // The cached image counts as matching when its config is 0 or equals
                            // the requested config; no image, or a different non-zero config,
                            // counts as a mismatch.
                            if (currentConfig == null || currentConfig.value != 0) {
                                ImageConfig existingConfig;
                                if (image != null) {
                                    int value = image.getConfig();
                                    existingConfig = new ImageConfig(value);
                                } else {
                                    existingConfig = null;
                                }
                                if (existingConfig == null || config != existingConfig.value) {
                                    configMatches = 0;
                                } else {
                                    configMatches = 1;
                                }
                            } else {
                                configMatches = 1;
                            }
                            // Reuse the cached image when it is large enough and has a matching config
                            reuse: {
                                if (image != null && canvas != null) {
                                    float targetWidth = Float.intBitsToFloat((int) (cacheScope.drawTarget.getSize() >> 32));
                                    Bitmap bitmap = image.bitmap;
                                    // The cached image is kept only when the draw target fits
                                    // within its bitmap and the config matches; otherwise a new
                                    // image of imageSize and a canvas on it replace the cached
                                    // pair.
                                    if (!(targetWidth > bitmap.getWidth()) && !(Float.intBitsToFloat((int) (cacheScope.drawTarget.getSize()
                                            & 4294967295L)) > bitmap.getHeight()) && configMatches != 0) {
                                        break reuse;
                                    }
                                }
                                image = ImageFactory.create((int) (imageSize >> 32), (int) (imageSize & 4294967295L), config);
                                currentCache.image = image;
                                canvas = CanvasFactory.forImage(image);
                                currentCache.canvas = canvas;
                            }
                            OffscreenScope offscreen = currentCache.drawScope;
                            // The offscreen draw scope is also created once and kept in the cache.
                            if (offscreen == null) {
                                offscreen = new OffscreenScope();
                                currentCache.drawScope = offscreen;
                            }

                            InputContext context = offscreen.context;
                            DrawParams params = offscreen.params;
                            long drawSize = SizeUtils.toSize(imageSize);
                            LayoutDir layoutDirection = cacheScope.drawTarget.getLayoutDirection();
                            // The scope's density, direction, canvas and size are saved here and
                            // restored after drawing, because the cached scope points at this
                            // image only for the duration of this draw.
                            DensityProvider previousDensity = params.density;
                            LayoutDir previousDirection = params.layoutDirection;
                            DrawingScope drawScope = offscreen;
                            CanvasHandle previousCanvas = params.canvas;
                            long previousSize = params.size;
                            params.density = cacheScope;
                            params.layoutDirection = layoutDirection;
                            params.canvas = canvas;
                            params.size = drawSize;
                            canvas.save();
                            // The whole image area is filled with ColorUtils.defaultColor first,
                            // over anything left from an earlier use of the cached image.
                            DrawingScope.fillRect(drawScope, ColorUtils.defaultColor, 0L, drawSize, 0.0f, 0, 58);

                            // Translating by the negative bounds origin maps the path's top left
                            // corner to the image origin; the finally block undoes it even if
                            // drawing throws.
                            float translateX = -left;
                            float translateY = -top;
                            ((TransformCanvas) context.secondary).translate(translateX, translateY);
                            try {
                                // The path is stroked at twice the clamped width.
                                DrawingScope.drawPathShape(drawScope, pathOutline.path, brush, 0.0f, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 52);
                                // The scale grows each axis by one unit around the center; a 10
                                // wide image scales by 11 / 10 = 1.1.
                                float scaleX = (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) + 1.0f)
                                        / Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) + 1.0f)
                                        / Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
                                long center = drawScope.getCenter();
                                // Duration and font config are saved so the scale is undone in the
                                // finally block even when the second draw throws.
                                long savedDuration = context.getDuration();
                                context.getFontConfig().save();
                                try {
                                    ((TransformCanvas) context.secondary).scale(scaleX, scaleY, center);
                                    DrawingScope.drawPathShape(drawScope, outline, brush, 0.0f, null, 28);
                                } finally {
                                    context.getFontConfig().restore();
                                    context.setDuration(savedDuration);
                                }
                            } finally {
                                ((TransformCanvas) context.secondary).translate(-translateX, -translateY);
                            }
                            canvas.restore();
                            params.density = previousDensity;
                            params.layoutDirection = previousDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;

                            // The finished bitmap is prepared and handed to the draw callback
                            // through the object reference, drawn at the path bounds with the
                            // optional tint.
                            image.bitmap.prepareToDraw();
                            imageRef.element = image;
                            outcome = cacheScope.onDraw(new CachedBorderDraw(bounds, imageRef, imageSize, tint, (byte) 0));
                        }
                    } else if (shapeOutline instanceof RoundedOutline) {
                        BrushPaint brush = border.brush;
                        RoundRectF roundRect = ((RoundedOutline) shapeOutline).roundRect;
                        // A simple rounded rectangle is drawn directly as a stroke of width min,
                        // using the precomputed offsets and inner size and no cached path.
                        if (RoundRectChecks.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeStyle stroke = new StrokeStyle(min, 0.0f, 0, 0, 30);
                            outcome = cacheScope.onDraw(new RoundRectBorderDraw(solid, brush, cornerRadius, half, min, halfOffset, innerSize, stroke));
                        } else {
                            BorderCache cache = border.cache;
                            if (cache == null) {
                                cache = new BorderCache();
                                border.cache = cache;
                            }
                            PathShape outline = cache.borderPath;
                            if (outline == null) {
                                outline = PathFactory.create();
                                cache.borderPath = outline;
                            }
                            outline.reset();
                            PathShape.addRoundRect(outline, roundRect);
                            // For a non-solid border, an inner rounded rectangle is combined with
                            // the outer one; it is inset by min on every side in coordinates
                            // starting at zero, and each corner radius is shrunk by min.
                            if (!solid) {
                                PathShape inner = PathFactory.create();
                                float innerRight = roundRect.right - roundRect.left - min;
                                float innerBottom = roundRect.bottom - roundRect.top - min;
                                long topLeft = CornerMath.shrink(roundRect.topLeftRadius, min);
                                long topRight = CornerMath.shrink(roundRect.topRightRadius, min);
                                long bottomLeft = CornerMath.shrink(roundRect.bottomLeftRadius, min);
                                long bottomRight = CornerMath.shrink(roundRect.bottomRightRadius, min);
                                PathShape.addRoundRect(inner, new RoundRectF(min, min, innerRight, innerBottom, topLeft, topRight, bottomRight, bottomLeft));
                                outline.combine(outline, inner, 0);
                            }
                            outcome = cacheScope.onDraw(new DrawAction(outline, brush, (byte) 15));
                        }
                    } else if (shapeOutline instanceof RectOutline) {
                        BrushPaint brush = border.brush;
                        // A solid rectangle is filled over the whole target; otherwise a stroke of
                        // width min is drawn at halfOffset with innerSize, so for 100 by 50 with
                        // min 2 it starts at (1, 1), spans 98 by 48, and its edges reach 0 to 100
                        // and 0 to 50.
                        long offset = solid ? 0L : halfOffset;
                        long rectSize = solid ? cacheScope.drawTarget.getSize() : innerSize;
                        PaintStyle style = solid ? FillStyle.INSTANCE : new StrokeStyle(min, 0.0f, 0, 0, 30);
                        outcome = cacheScope.onDraw(new RectBorderDraw(brush, offset, rectSize, style));
                    } else {
                        EasingFunctions.throwUnsupported();
                        outcome = null;
                    }
                } else {
                    outcome = cacheScope.onDraw(new SimpleDrawAction((byte) 13));
                }
                return outcome;
            }
            case 21: {
                NodeState node = (ScrollRequestNode) obj;
                RectF2 bounds = (RectF2) p;
                // Scroll requests on a detached node are dropped; an attached node launches a
                // NodeTask of kind 7 in its coroutine scope.
                if (node.attached) {
                    CoroutineLauncher.launch(node.getCoroutineScope(), null, new NodeTask(node, bounds, null, (byte) 7), 3);
                }
                return unit;
            }
            case 22: {
                ScopeCallback callback = (ScopeCallback) obj;
                EffectContext context = (EffectContext) p;
                // finish runs only after the callback returns normally; if the callback throws,
                // the context is not finished.
                callback.invoke(context);
                ((ContextHandle) context).finish();
                return unit;
            }
            case 23:
                return CardsKt.actionBarBorderDraw((DesignColors) obj, (DrawingScope) p);
            case 24:
                return ColorWorldPickerKt.describeWorld((WorldChoice) obj, (SemanticsReceiver) p);
            case 25:
                // A null throwable leaves the signal untouched; any non-null one cancels it.
                if (((Throwable) p) != null) {
                    ((CancellationSignal) obj).cancel();
                }
                return unit;
            case 26: {
                ViewHolderState state = (ViewHolderState) obj;
                LayoutInfo layoutInfo = (LayoutInfo) p;

                ViewHelper helper = state.helper;
                // The helper is created from the state's view on first use and stored, so every
                // later call returns the same instance; the layout info is not used.
                if (helper == null) {
                    View view = state.view;
                    helper = new ViewHelper(view);
                    state.helper = helper;
                }
                return helper;
            }
            case 27: {
                CropImageActivity activity = (CropImageActivity) obj;
                DismissEvent event = (DismissEvent) p;
                int code = CropImageActivity.k;
                // Calls the activity's i method whatever the event holds; the value read from
                // CropImageActivity.k is not used.
                activity.i();
                return unit;
            }
            case 28: {
                ResourceOwner owner = (ResourceOwner) obj;
                LazyValue resource = owner.resource;
                Throwable error = (Throwable) p;

                // A non-null error is first emitted as a FailureEvent; the resource is then closed
                // in either case.
                if (error != null) {
                    owner.events.emit(new FailureEvent(error));
                }
                // The resource is read and closed only when the lazy value reports it is
                // initialized.
                if (resource.isInitialized()) {
                    ((CloseableResource) resource.getValue()).close();
                }
                return unit;
            }
            default:
                // Any kind outside 0 to 28 lands here, so the target must then be a Float.
                return DevicePartsKt.applyDisplayProgress((Float) obj, (SemanticsReceiver) p);
        }
    }
}
