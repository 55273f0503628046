/*
 * Wraps a target object and a one-byte kind code into a parameterless callback. Its invoke method
 * switches on the kind, casts the target to the type that case expects and runs that case's
 * action. The cases cover unrelated jobs: cancelling or dismissing UI work, reading layout and
 * state values, flushing queued change notifications and local-value updates, listing class-path
 * resource roots, checking a preferences file name, and decoding an SVG into a bitmap. Callers
 * must pair each kind with the target type its case casts to. Any throwable from a case leaves
 * invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Trace;
import android.view.inputmethod.BaseInputConnection;

import de.dalbevik.design.components.SwipeActionRowKt;
import de.dalbevik.needafile.remote.RemoteConnections;
import de.dalbevik.needafile.remote.RemoteFileSystem;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;

/**
 * Kinds 0 to 28 each select a named case. Any other byte value, negatives included, runs the
 * default branch, which invalidates a layout modifier node.
 */
public final class DispatchTask implements NullaryCallback {
    /**
     * Selects the branch in invoke. It is fixed at construction, so one instance performs the same
     * action on every call.
     */
    public final byte kind;
    /**
     * The object whose state the chosen branch reads or changes. Its runtime type must match that
     * branch's cast, or invoke throws ClassCastException.
     */
    public final Object target;

    public DispatchTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the branch's value, or Unit.INSTANCE for branches run only for their effect. Some
     * branches can return null, such as an unset offset, a missing painter or an empty saved
     * bundle.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    {
                        ScopeEntry entry = (ScopeEntry) this.target;
                        // The pending task is cancelled only while the active state reads false. A
                        // null task, or an entry that is still active, leaves everything as it is.
                        if (!(Boolean) entry.activeState.getValue()) {
                            TaskHandle task = entry.pendingTask;
                            if (task != null) {
                                task.cancel();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 1:
                    // Reads layoutState on each call, so it returns the result of the latest
                    // snapshot rather than one held by this task.
                    return ((LayoutSnapshot) ((TextLayoutHolder) this.target).layoutState.getValue()).result;
                case 2:
                    {
                        InputConnectionHost host = (InputConnectionHost) this.target;
                        // Creates a new BaseInputConnection on every call. The false argument asks
                        // the Android API for a connection without full editor support.
                        return new BaseInputConnection(host.view, false);
                    }
                case 3:
                    {
                        ManagedValuesStore store = (ManagedValuesStore) ((CompositionStoreOwner) this.target).holder.store;
                        // A released store is skipped. Otherwise the entered flag makes
                        // installation one-shot: a second call on the same store reaches the error
                        // before install can run again.
                        if (!store.released) {
                            if (store.entered) {
                                RuntimeErrors.raise("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                            }
                            store.install();
                            // Set only after install returns. If install throws, the store stays
                            // un-entered and can be tried again.
                            store.entered = true;
                        }
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        OffsetTracker tracker = (OffsetTracker) this.target;
                        IntState current = tracker.current;
                        Float offset;
                        // There is no offset while current is at or below minimum. Example:
                        // minimum 3 and current 3 give null; current 5 with a base offset of 10
                        // gives 15.0.
                        if (current.getIntValue() <= tracker.minimum.getIntValue()) {
                            offset = null;
                        } else {
                            ((OffsetConfig) tracker.configState.getValue()).getClass();
                            int value = current.getIntValue();
                            offset = (float) (tracker.baseOffset() + value);
                        }
                        return offset;
                    }
                case 5:
                    {
                        ((ClickHandlerNode) this.target).onClick.invoke();
                        return Unit.INSTANCE;
                    }
                case 6:
                    {
                        LocalUpdateDispatcher dispatcher = (LocalUpdateDispatcher) this.target;
                        // Cleared before the flush, so the dispatcher is not marked as scheduled
                        // while consumers are being notified.
                        dispatcher.scheduled = false;
                        HashSet set = new HashSet<>();
                        ObjectVector insertedNodes = dispatcher.insertedNodes;
                        if (insertedNodes != null) {
                            Object[] content = insertedNodes.content;
                            int size = insertedNodes.size;
                            for (int i = 0; i < size; i++) {
                                TreeNode node = (TreeNode) content[i];
                                // Keys are read at the same index as their nodes, so insertedKeys
                                // must hold one key per inserted node, in the same order. The
                                // vector is created here when it is absent.
                                ObjectVector insertedKeys = dispatcher.insertedKeys;
                                if (insertedKeys == null) {
                                    insertedKeys = new ObjectVector();
                                    dispatcher.insertedKeys = insertedKeys;
                                }
                                LocalKey key = (LocalKey) insertedKeys.elementAt(i);
                                ModifierElement head = (ModifierElement) node.nodeChain.head;
                                // Only nodes whose head modifier element is still attached are
                                // notified. Detached ones are simply dropped by the clear below.
                                if (head.attached) {
                                    LocalUpdateDispatcher.notifyConsumers(head, key);
                                }
                            }
                            // Both parallel vectors are cleared together, so the next batch starts
                            // with matching indexes.
                            insertedNodes.clear();
                            ObjectVector insertedKeys = dispatcher.insertedKeys;
                            if (insertedKeys != null) {
                                insertedKeys.clear();
                            }
                        }
                        ObjectVector insertedElements = dispatcher.insertedElements;
                        if (insertedElements != null) {
                            Object[] content = insertedElements.content;
                            int size = insertedElements.size;
                            for (int i = 0; i < size; i++) {
                                // Runs the same pass for directly inserted consumer elements,
                                // paired by index with insertedElementKeys and notified only while
                                // attached.
                                ModifierElement element = (ConsumerElement) content[i];
                                ObjectVector elementKeys = dispatcher.insertedElementKeys;
                                if (elementKeys == null) {
                                    elementKeys = new ObjectVector();
                                    dispatcher.insertedElementKeys = elementKeys;
                                }
                                LocalKey key = (LocalKey) elementKeys.elementAt(i);
                                if (element.attached) {
                                    LocalUpdateDispatcher.notifyConsumers(element, key);
                                }
                            }
                            insertedElements.clear();
                            ObjectVector elementKeys = dispatcher.insertedElementKeys;
                            if (elementKeys != null) {
                                elementKeys.clear();
                            }
                        }
                        for (ConsumerElement consumer : (HashSet<ConsumerElement>) set) {
                            consumer.refresh();
                        }
                        return Unit.INSTANCE;
                    }
                case 7:
                    return ((ValueCell) this.target).value;
                case 8:
                    return ((DerivedValue) this.target).currentValue();
                case 9:
                    {
                        StateOwner owner = (StateOwner) this.target;
                        // Wraps the owner in a new view object on every call.
                        return new StateOwnerView(owner);
                    }
                case 10:
                    return DeferredValue.compute((DeferredValue) this.target);
                case 11:
                    {
                        // Gets the file from the producer on each call. It is accepted only when
                        // the text after its last dot is preferences_pb, and a name with no dot
                        // yields an empty extension and fails. Example: settings.preferences_pb
                        // passes and is returned as an absolute file.
                        File file = (File) ((FileProducer) this.target).invoke();
                        String name = file.getName();
                        File absoluteFile;
                        if (StringExtensions.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                            absoluteFile = file.getAbsoluteFile();
                        } else {
                            // The null assigned after this call is returned only if the
                            // illegal-state helper returns instead of throwing.
                            Animations.illegalState("File extension for file: ", file,
                                    " does not match required extension for Preferences file: preferences_pb");
                            absoluteFile = null;
                        }
                        return absoluteFile;
                    }
                case 12:
                    // Maps the provided value to one of two levels: 1.0 when it is at least 1.0,
                    // otherwise 0.3. Example: 0.99 gives 0.3 and 1.5 gives 1.0. NaN fails the
                    // comparison and gives 0.3.
                    return !(((FloatProvider) this.target).invoke() >= 1.0F) ? 0.3F : 1.0F;
                case 13:
                    {
                        PositionDispatcher dispatcher = (PositionDispatcher) this.target;
                        // Cleared before dispatch, so the dispatcher holds no pending callback
                        // while dispatch runs.
                        dispatcher.pendingCallback = null;
                        // The finally block ends the trace section even when dispatch throws. This
                        // keeps begin and end calls paired on this thread, as Android tracing
                        // requires.
                        Trace.beginSection("OnPositionedDispatch");
                        try {
                            dispatcher.dispatch();
                        } finally {
                            Trace.endSection();
                        }
                        return Unit.INSTANCE;
                    }
                case 14:
                    return RemoteConnections.callCloseSystem((RemoteFileSystem) this.target);
                case 15:
                    {
                        ResourceFileSystem fileSystem = (ResourceFileSystem) this.target;
                        ClassLoader classLoader = fileSystem.classLoader;
                        FileSystemHandle systemFileSystem = fileSystem.systemFileSystem;
                        // Class-path roots come from two lookups. In the first, resources for the
                        // empty name that use the file protocol become directory roots on the
                        // system file system. URLs with any other protocol are skipped.
                        Enumeration<URL> resources = classLoader.getResources("");
                        ArrayList<URL> list = Collections.list(resources);
                        ArrayList arrayList = new ArrayList<>();
                        int size = list.size();
                        int i = 0;
                        while (i < size) {
                            URL url = list.get(i);
                            i++;
                            ValuePair root;
                            if (!Objects2.areEqual(url.getProtocol(), "file")) {
                                root = null;
                            } else {
                                String separator = FsPath.DIRECTORY_SEPARATOR;
                                // url.toURI can throw URISyntaxException for a malformed URL. That
                                // checked exception leaves invoke unchanged through sneakyThrow.
                                String path = new File(url.toURI()).toString();
                                FsPath fsPath = FsPathFactory.fromString(path);
                                root = new ValuePair(systemFileSystem, fsPath);
                            }
                            if (root != null) {
                                arrayList.add(root);
                            }
                        }
                        // Each manifest found inside a jar:file: URL marks an archive on the class
                        // path. Its jar is opened as an archive file system and paired with
                        // ResourceFileSystem.ROOT.
                        Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                        ArrayList<URL> list2 = Collections.list(resources2);
                        ArrayList arrayList2 = new ArrayList<>();
                        int size2 = list2.size();
                        int i2 = 0;
                        while (i2 < size2) {
                            URL url2 = list2.get(i2);
                            i2++;
                            String obj = url2.toString();
                            int lastIndexOf;
                            ValuePair root;
                            // Manifest URLs that do not start with jar:file:, or that contain no
                            // '!', are skipped.
                            if (obj.startsWith("jar:file:") && (lastIndexOf = obj.lastIndexOf("!", obj.length() - 1)) != -1) {
                                String separator = FsPath.DIRECTORY_SEPARATOR;
                                // substring(4, lastIndexOf) drops the leading "jar:" and
                                // everything from the last '!'. Example:
                                // jar:file:/app/lib.jar!/META-INF/MANIFEST.MF becomes
                                // file:/app/lib.jar, then the path /app/lib.jar.
                                String obj2 = new File(URI.create(obj.substring(4, lastIndexOf))).toString();
                                ArchiveFileSystem archive = ZipOpener.open(FsPathFactory.fromString(obj2), systemFileSystem, new EntryFilter((byte) 14));
                                FsPath rootPath = ResourceFileSystem.ROOT;
                                root = new ValuePair(archive, rootPath);
                            } else {
                                root = null;
                            }
                            if (root != null) {
                                arrayList2.add(root);
                            }
                        }
                        // Directory roots come first in the combined list, followed by archive
                        // roots, each in the order the class loader enumerated them.
                        return CollectionUtils.plus(arrayList, arrayList2);
                    }
                case 16:
                    {
                        LazyProperty property = (LazyProperty) this.target;
                        PropertyInitializer initializer = property.initializer;
                        Object initialValue = property.initialValue;
                        Object value;
                        // A null initial value goes to Failures.fail with an uninitialized
                        // message. The null after that call is returned only if fail returns.
                        if (initialValue != null) {
                            // Otherwise the initializer turns the stored initial value into the
                            // property's value, and it also receives the property itself.
                            value = initializer.resolve(property, initialValue);
                        } else {
                            Failures.fail("Value should be initialized");
                            value = null;
                        }
                        return value;
                    }
                case 17:
                    {
                        StateSaver saver = ((SavedStateOwner) this.target).saver;
                        if (saver != null) {
                            // Starts from an empty bundle built from zero pairs, which the saver
                            // then fills.
                            Bundle bundle = Bundles.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
                            saver.saveTo(bundle);
                            // Returns null when there is no saver or when the saver wrote nothing,
                            // so callers only ever receive a bundle with content.
                            if (!bundle.isEmpty()) {
                                return bundle;
                            }
                        }
                        return null;
                    }
                case 18:
                    return SnapshotReads.readFrom((SnapshotHolder) this.target);
                case 19:
                    {
                        LifecycleHolder component = (SavedStateComponent) this.target;
                        // Adds a new observer on each run, so invoking this task twice registers
                        // two observers on the same lifecycle.
                        component.getLifecycle().addObserver(new LifecycleCallback(component, (byte) 0));
                        return Unit.INSTANCE;
                    }
                case 20:
                    {
                        NodeWithLocals node = (NodeWithLocals) this.target;
                        // Reads the current COLORS local for this node. It caches that value
                        // together with a mutable copy of its primary, secondary and tertiary
                        // colors; with no value, both caches become null.
                        ColorSet colors = (ColorSet) NodeUtils.currentValueOf(node, LocalKeys.COLORS);
                        node.cachedColors = colors;
                        node.cachedMutableColors = colors != null ? new MutableColorSet(colors.primary, colors.secondary, colors.tertiary) : null;
                        return Unit.INSTANCE;
                    }
                case 21:
                    // Returns the target itself, unchanged.
                    return this.target;
                case 22:
                    {
                        SizedPainterNode node = (SizedPainterNode) this.target;
                        MutableState sizeState = node.sizeState;
                        // Yields no painter when the packed size equals the constant checked here
                        // or is empty. Otherwise the factory builds a painter for that packed
                        // size.
                        return ((PackedSize) sizeState.getValue()).packedValue == 9205357640488583168L || PackedSize.isEmpty(((PackedSize) sizeState.getValue()).packedValue) ? null
                                : node.painterFactory.create(((PackedSize) sizeState.getValue()).packedValue);
                    }
                case 23:
                    return ((ContentHolder) this.target).content;
                case 24:
                    {
                        DismissibleState state = (DismissibleState) this.target;
                        // onDismiss runs only while dismissedState is false and a callback is set.
                        // The state is not changed here.
                        if (!(Boolean) state.dismissedState.getValue()) {
                            NullaryCallback onDismiss = state.onDismiss;
                            if (onDismiss != null) {
                                onDismiss.invoke();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 25:
                    {
                        ChangeNotifier notifier = (ChangeNotifier) this.target;
                        // The do-while repeats whole passes while hasPendingChanges reports more
                        // work. continue notifyLoop jumps to that condition, not to the top of the
                        // body.
                        notifyLoop: do {
                            // Each pass runs under notifier.lock. If the notifying flag is already
                            // set, the body does nothing and only the loop condition is checked
                            // again.
                            synchronized (notifier.lock) {
                                if (!notifier.notifying) {
                                    notifier.notifying = true;
                                    Object[] items;
                                    int count;
                                    Throwable failure;
                                    int index;
                                    try {
                                        TextInputPoller observers = notifier.observers;
                                        items = observers.items;
                                        count = observers.count;
                                        index = 0;
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        notifier.notifying = false;
                                        throw failure;
                                    }
                                    while (true) {
                                        if (index >= count) {
                                            notifier.notifying = false;
                                            continue notifyLoop;
                                        }
                                        try {
                                            // Each observer's callback receives every pending
                                            // value, and then that observer's pending set is
                                            // cleared. The set is cleared only after all of its
                                            // callbacks succeed.
                                            ObserverEntry entry = (ObserverEntry) items[index];
                                            ScatterSetStore pending = entry.pendingValues;
                                            BodyBuilder callback = entry.callback;
                                            Object[] elements = pending.elements;
                                            long[] metadata = pending.metadata;
                                            int lastGroup = metadata.length - 2;
                                            // walk the metadata words in groups of eight slots and visit every occupied one
                                            if (lastGroup >= 0) {
                                                int group = 0;
                                                while (true) {
                                                    long word = metadata[group];
                                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                        // Full groups have 8 slots and the last group has 7.
                                                        // Example: with lastGroup 2, group 0 gives ~(-2) = 1
                                                        // and 1 >>> 31 = 0, so 8 slots. Group 2 gives ~0 =
                                                        // -1 and -1 >>> 31 = 1, so 7 slots.
                                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                                        for (int slot = 0; slot < slots; slot++) {
                                                            // A slot byte below 128 has its high bit clear.
                                                            // Shifting the word right by 8 moves the next slot's
                                                            // byte into the low position.
                                                            if ((word & 0xffL) < 128L) {
                                                                callback.invoke(elements[(group << 3) + slot]);
                                                            }
                                                            word >>= 8;
                                                        }
                                                        // A group with fewer than 8 slots is the last one,
                                                        // so the walk ends there.
                                                        if (slots != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (group == lastGroup) {
                                                        break;
                                                    }
                                                    group++;
                                                }
                                            }
                                            pending.clear();
                                            index++;
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break;
                                        }
                                    }
                                    notifier.notifying = false;
                                    throw failure;
                                }
                            }
                        } while (notifier.hasPendingChanges());
                        return Unit.INSTANCE;
                    }
                case 26:
                    {
                        // Compares the child count recorded in state with the root's current
                        // number of children. Nothing happens when they match.
                        SubcompositionState state = ((SubcompositionOwner) this.target).state();
                        TreeNode root = state.root;
                        int count = ((TextInputPoller) ((ChildrenList) root.children()).vector).count;
                        if (state.childCount != count) {
                            ValueMap scopes = state.scopes;
                            Object[] values = scopes.values;
                            long[] metadata = scopes.metadata;
                            int lastGroup = metadata.length - 2;
                            // walk the metadata words in groups of eight slots and mark every stored scope
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((word & 0xffL) < 128L) {
                                                ((ScopeEntry) values[(group << 3) + slot]).invalidated = true;
                                            }
                                            word >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            // With a lookahead root, a lookahead remeasure is requested unless the
                            // layout delegate already has one pending. Otherwise a normal
                            // remeasure is requested unless the root already needs measuring, so
                            // no duplicate request is made.
                            if (root.lookaheadRoot != null) {
                                if (!root.layoutDelegate.pending) {
                                    TreeNode.requestLookaheadRemeasure(root, false, 7);
                                }
                            } else if (!root.needsMeasure()) {
                                TreeNode.requestRemeasure(root, false, 7);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 27:
                    {
                        SvgDecoder decoder = (SvgDecoder) this.target;
                        ImageSource source = (ImageSource) decoder.source;
                        DecodeOptions options = decoder.options;
                        // The stream opened here is closed on both the success and failure paths
                        // out of the parse block.
                        DataSource stream = source.openStream();
                        SvgParser parser = SvgParser.INSTANCE;
                        ChoreographerHolder parsed;
                        Throwable failure;
                        parse: {
                            try {
                                parsed = parser.parse(stream);
                            } catch (Throwable thrown) {
                                try {
                                    stream.close();
                                } catch (Throwable closeError) {
                                    ThrowableUtils.addSuppressed(thrown, closeError);
                                }
                                failure = thrown;
                                parsed = null;
                                break parse;
                            }
                            try {
                                stream.close();
                                failure = null;
                            } catch (Throwable closeError) {
                                failure = closeError;
                            }
                        }
                        if (failure != null) {
                            throw failure;
                        }
                        SvgDocument document = (SvgDocument) parsed.document;
                        SvgViewBoxElement rootElement = (SvgRoot) document.root;
                        // Without a root element, the decode ends at Failures.fail and returns
                        // null.
                        if (rootElement != null) {
                            ViewBox viewBox = rootElement.viewBox;
                            RectF bounds;
                            if (viewBox == null) {
                                bounds = null;
                            } else {
                                // The intrinsic size is the view box width and height when a view
                                // box exists, otherwise the document size.
                                bounds = new RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY());
                            }
                            FloatRect rect;
                            if (bounds != null) {
                                rect = new FloatRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
                            } else {
                                rect = null;
                            }
                            float f;
                            float f2;
                            if (rect != null) {
                                f = rect.right - rect.left;
                                f2 = rect.bottom - rect.top;
                            } else {
                                if ((SvgRoot) document.root == null) {
                                    Failures.fail("SVG document is empty");
                                    return null;
                                }
                                f = document.documentSize().width;
                                if ((SvgRoot) document.root == null) {
                                    Failures.fail("SVG document is empty");
                                    return null;
                                }
                                f2 = document.documentSize().height;
                            }
                            TargetSize size = options.size;
                            ScaleMode scale = options.scale;
                            // Only the ORIGINAL target size applies the context-dependent scale
                            // factor, and only to positive dimensions. Example: a width of 24 with
                            // a factor of 3.0 becomes 72.
                            if (Objects2.areEqual(size, TargetSize.ORIGINAL)) {
                                float floatValue = ((Number) ((BodyBuilder) decoder.scaleFactor).invoke(options.context)).floatValue();
                                if (f > 0.0F) {
                                    f *= floatValue;
                                }
                                if (f2 > 0.0F) {
                                    f2 *= floatValue;
                                }
                            }
                            // Non-positive dimensions fall back to 512 pixels before the
                            // destination size is computed.
                            int width = f > 0.0F ? MathUtils.roundToInt(f) : 512;
                            int height = f2 > 0.0F ? MathUtils.roundToInt(f2) : 512;
                            TargetSize requestedSize = options.size;
                            OptionKey maxSizeKey = OptionKeys.MAX_SIZE;
                            long q = SizeResolver.computeDstSize(width, height, requestedSize, scale, (TargetSize) OptionsExtensions.get(options, maxSizeKey));
                            // computeDstSize packs two ints into one long: the high 32 bits hold
                            // the width and the low 32 bits the height.
                            int dstWidth = (int) (q >> 32);
                            int dstHeight = (int) (q & 0xffffffffL);
                            // With a positive intrinsic size, the destination is recomputed from
                            // one uniform multiplier, so the aspect ratio is kept. Example: source
                            // 100 by 50 and destination 200 by 200 give ratios 2 and 4.
                            if (f > 0.0F && f2 > 0.0F) {
                                TargetSize maxSize = (TargetSize) OptionsExtensions.get(options, maxSizeKey);
                                float widthRatio = dstWidth / f;
                                float heightRatio = dstHeight / f2;
                                int ordinal = scale.ordinal();
                                float multiplier;
                                // Ordinal 0 takes the larger ratio and ordinal 1 the smaller; any
                                // other ordinal ends in noMatchingBranch. In the example above,
                                // ordinal 1 gives 200 by 100 and ordinal 0 gives 400 by 200.
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        Animations.noMatchingBranch();
                                        return null;
                                    }
                                    multiplier = Math.min(widthRatio, heightRatio);
                                } else {
                                    multiplier = Math.max(widthRatio, heightRatio);
                                }
                                Dimension maxWidth = maxSize.width;
                                // A pixel maximum caps the multiplier at the maximum divided by
                                // the source size. Example: a max width of 300 on a 100-wide
                                // source caps it at 3, so 400 by 200 becomes 300 by 150.
                                if (maxWidth instanceof PixelDimension) {
                                    float limit = ((PixelDimension) maxWidth).px / f;
                                    if (multiplier > limit) {
                                        multiplier = limit;
                                    }
                                }
                                Dimension maxHeight = maxSize.height;
                                if (maxHeight instanceof PixelDimension) {
                                    float limit = ((PixelDimension) maxHeight).px / f2;
                                    if (multiplier > limit) {
                                        multiplier = limit;
                                    }
                                }
                                // The int cast truncates. Example: a multiplier of 1.5 on a width
                                // of 33 gives 49.5, which becomes 49.
                                dstWidth = (int) (multiplier * f);
                                dstHeight = (int) (multiplier * f2);
                                // A document without a view box gets one spanning its intrinsic
                                // width and height from the origin.
                                if (rect == null) {
                                    float f8 = f - 0.0F;
                                    float f9 = f2 - 0.0F;
                                    SvgViewBoxElement root = (SvgRoot) document.root;
                                    if (root == null) {
                                        Failures.fail("SVG document is empty");
                                        return null;
                                    }
                                    root.viewBox = new ViewBox(0.0F, 0.0F, f8, f9);
                                }
                            }
                            SvgRoot svgRoot = (SvgRoot) document.root;
                            if (svgRoot != null) {
                                // Width and height of 100% make the root fill whatever bitmap size
                                // it is rendered at.
                                svgRoot.width = SvgLengths.parse("100%");
                                SvgRoot svgRoot2 = (SvgRoot) document.root;
                                if (svgRoot2 != null) {
                                    svgRoot2.height = SvgLengths.parse("100%");
                                    // An optional style sheet option is parsed into CSS rules and
                                    // attached to the parse result as render options for this
                                    // rendering.
                                    String str = (String) OptionsExtensions.get(options, Motion.STYLE_SHEET);
                                    if (str != null) {
                                        RenderOptions renderOptions = new RenderOptions((byte) 5);
                                        CssParserFactory cssParser = new CssParserFactory((byte) 1, 2);
                                        CssTokenizer tokenizer = new CssTokenizer(str);
                                        tokenizer.skipWhitespace();
                                        renderOptions.css = cssParser.parse(tokenizer);
                                        parsed.renderOptions = renderOptions;
                                    }
                                    // Renders at the computed destination width and height, then
                                    // wraps the bitmap in a result whose flag is true.
                                    Bitmap bitmap = StringResources.renderToBitmap(new SvgRenderRequest(document, (RenderOptions) parsed.renderOptions, dstWidth, dstHeight));
                                    BitmapImage image = new BitmapImage(bitmap);
                                    return new DecodeResult(image, true);
                                }
                                Failures.fail("SVG document is empty");
                            } else {
                                Failures.fail("SVG document is empty");
                            }
                        } else {
                            Failures.fail("SVG document is empty");
                        }
                        return null;
                    }
                case 28:
                    return SwipeActionRowKt.swipeValue((SwipeRowState) this.target);
                default:
                    {
                        // Every kind not listed above lands here. The cached layout is dropped,
                        // and draw, measurement and semantics are all invalidated before TRUE is
                        // returned.
                        LayoutModifierNode node = (LayoutModifierNode) this.target;
                        node.cachedLayout = null;
                        DrawInvalidation.invalidateDraw(node);
                        NodeInvalidation.invalidateMeasurement(node);
                        NodeUtils.invalidateSemantics(node);
                        return Boolean.TRUE;
                    }
            }
        } catch (Throwable thrown) {
            // invoke declares no checked exceptions, so every throwable, checked ones included, is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown as it is.
        // The declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
