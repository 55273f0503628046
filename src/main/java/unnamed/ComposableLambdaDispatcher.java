/*
 * Routes a two-argument call to one of many small behaviours picked by the byte kind fixed at
 * construction, so one class can serve as many distinct lambdas. Most kinds pass a compose scope
 * and an Integer flag word to a screen content function. Other kinds update a UI node's tile
 * scope, locals or config, combine execution contexts, fail a pending update, build small lists
 * from animated state, or compare values. Each case casts its arguments to the types it expects,
 * so a caller must pair a kind with matching argument types or a ClassCastException follows. Cases
 * with no meaningful result return UnitValue.INSTANCE.
 */
package unnamed;

import de.dalbevik.design.components.ComposableSingletons$SubScreenKt;
import de.dalbevik.needafile.archive.ComposableSingletons$OpenArchiveActivityKt;
import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.editor.ComposableSingletons$TextEditorActivityKt;
import de.dalbevik.needafile.files.ComposableSingletons$OutlinePageKt;
import de.dalbevik.needafile.files.FileBrowserPageKt;
import de.dalbevik.needafile.files.FolderPickerKt;
import de.dalbevik.needafile.servers.ComposableSingletons$ServerCategoryUiKt;
import de.dalbevik.needafile.servers.ComposableSingletons$ServerEditorKt;
import de.dalbevik.needafile.servers.ComposableSingletons$ServersPageKt;
import de.dalbevik.needafile.vault.ComposableSingletons$VaultPromptsKt;

import java.util.concurrent.CancellationException;

public final class ComposableLambdaDispatcher implements BinaryLambda {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own case; every other byte value,
     * negative ones included, goes to the default branch.
     */
    public final byte kind;

    public ComposableLambdaDispatcher(byte b) {
        this.kind = b;
    }

    @Override // unnamed.BinaryLambda
    public final Object invoke(Object scope, Object flags) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 5 and 7 to 12 pass scope and flags through unchanged and return
                // whatever the content function returns.
                return ComposableSingletons$OpenArchiveActivityKt.archiveScreenContent((ComposeScope) scope, (Integer) flags);
            case 1:
                return ComposableSingletons$OutlinePageKt.outlinePageContent((ComposeScope) scope, (Integer) flags);
            case 2:
                return ComposableSingletons$ServerCategoryUiKt.serverCategoryContent((ComposeScope) scope, (Integer) flags);
            case 3:
                return ComposableSingletons$ServerEditorKt.serverEditorContent((ComposeScope) scope, (Integer) flags);
            case 4:
                return ComposableSingletons$ServersPageKt.serversPageContent((ComposeScope) scope, (Integer) flags);
            case 5:
                return ComposableSingletons$SubScreenKt.subScreenContent((ComposeScope) scope, (Integer) flags);
            case 6:
                int changed = (Integer) flags;
                Composer composer = (Composer) scope;
                // Only the low two bits of the flag word are read. Bit 0 is the first argument,
                // and the second argument is true unless those bits equal binary 10. For changed =
                // 2 the call gets (0, false); for changed = 3 it gets (1, true). When
                // shouldExecute answers false the composer skips; either way the kind emits
                // nothing and returns unit.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skip();
                }
                return UnitValue.INSTANCE;
            case 7:
                return ComposableSingletons$TextEditorActivityKt.editorToolbarContent((ComposeScope) scope, (Integer) flags);
            case 8:
                return ComposableSingletons$TextEditorActivityKt.editorTitleContent((ComposeScope) scope, (Integer) flags);
            case 9:
                return ComposableSingletons$TextEditorActivityKt.editorMenuContent((ComposeScope) scope, (Integer) flags);
            case 10:
                return ComposableSingletons$TextEditorActivityKt.editorStatusContent((ComposeScope) scope, (Integer) flags);
            case 11:
                return ComposableSingletons$VaultPromptsKt.vaultPromptTitle((ComposeScope) scope, (Integer) flags);
            case 12:
                return ComposableSingletons$VaultPromptsKt.vaultPromptBody((ComposeScope) scope, (Integer) flags);
            case 13:
                int changed2 = (Integer) flags;
                Composer composer2 = (Composer) scope;
                // Same check as kind 6, so both kinds do nothing beyond the skip decision.
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    composer2.skip();
                }
                return UnitValue.INSTANCE;
            case 14:
                NodeHandle node = (NodeHandle) scope;
                TileModifierScope modifierScope = (TileModifierScope) flags;
                ((UiNode) node).setTileScope(modifierScope);
                return UnitValue.INSTANCE;
            case 15:
                NodeHandle node2 = (NodeHandle) scope;
                LocalValues v1 = (LocalValues) flags;
                UiNode scope3 = (UiNode) node2;
                // The locals are stored first; then each setting is read from that same map
                // through LocalLookup.read with its own key.
                scope3.localValues = v1;
                NodeChain chain = scope3.chain;
                LocalKey layoutKey = Locals.layoutSetting;
                LocalValueMap valueMap = (LocalValueMap) v1;
                valueMap.getClass();
                scope3.setLayoutSetting((LayoutSetting) LocalLookup.read(valueMap, layoutKey));
                LocalKey densityKey = Locals.density;
                LocalValueMap valueMap2 = (LocalValueMap) v1;
                DensityValue densityValue = (DensityValue) LocalLookup.read(valueMap2, densityKey);
                // This is a reference comparison: only a different density object starts the
                // invalidation steps, so passing the same instance again costs nothing.
                if (scope3.density != densityValue) {
                    scope3.density = densityValue;
                    scope3.invalidateMeasure();
                    UiNode parent = scope3.getParent();
                    // A node with a parent asks the parent to invalidate its layer. A root node
                    // invalidates its owner view instead, and a root with no owner skips this
                    // step.
                    if (parent != null) {
                        parent.invalidateLayer();
                    } else {
                        NodeOwner nodeOwner = scope3.owner;
                        if (nodeOwner != null) {
                            ((OwnerView) nodeOwner).invalidate();
                        }
                    }
                    scope3.invalidateDraw();
                    // Every node in the chain, from head through the child links, is told about
                    // the new density.
                    ChainNode chainNode = (ChainNode) chain.head;
                    while (chainNode != null) {
                        chainNode.onDensityChanged();
                        chainNode = chainNode.child;
                    }
                }
                LocalKey settingsKey = Locals.viewSettings;
                ViewSettings viewSettings = (ViewSettings) LocalLookup.read(valueMap2, settingsKey);
                scope3.setViewSettings(viewSettings);
                ChainNode head = (ChainNode) chain.head;
                // Bit 32768 marks the nodes this walk looks for. The walk is skipped when the
                // head's aggregateKinds lacks the bit, and it stops at the first later head whose
                // aggregateKinds lacks it.
                if ((head.aggregateKinds & 32768) != 0) {
                    while (head != null) {
                        if ((head.kinds & 32768) != 0) {
                            ChainNode node3 = head;
                            NodeVector pending = null;
                            while (node3 != null) {
                                // An attached consumer is refreshed now; a detached one only has
                                // updatePending set.
                                if (node3 instanceof LocalConsumer) {
                                    ChainNode target = node3.node;
                                    if (target.attached) {
                                        NodeUpdates.refresh(target);
                                    } else {
                                        target.updatePending = true;
                                    }
                                } else if ((node3.kinds & 32768) != 0 && (node3 instanceof DelegatingNode)) {
                                    // Delegates that carry the bit are counted. The first one
                                    // becomes the next node to visit. Once a second one appears,
                                    // it and any held node go onto pending, a NodeVector with room
                                    // for 16 that is created when first needed.
                                    ChainNode delegate = ((DelegatingNode) node3).delegate;
                                    int i2 = 0;
                                    while (delegate != null) {
                                        if ((delegate.kinds & 32768) != 0) {
                                            i2++;
                                            if (i2 == 1) {
                                                node3 = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeVector(0, new ChainNode[16]);
                                                }
                                                if (node3 != null) {
                                                    pending.add(node3);
                                                    node3 = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                        delegate = delegate.child;
                                    }
                                    // A single matching delegate is visited next without touching the stack.
                                    if (i2 == 1) {
                                        continue;
                                    }
                                }
                                // Reached after a consumer, a non-delegating node, or a delegating
                                // node with zero or several matching delegates. NodeStack.pop
                                // supplies the next node from pending, and a null result ends the
                                // walk for this head.
                                node3 = NodeStack.pop(pending);
                            }
                        }
                        if ((head.aggregateKinds & 32768) == 0) {
                            break;
                        }
                        head = head.child;
                    }
                }
                return UnitValue.INSTANCE;
            case 16:
                NodeHandle node4 = (NodeHandle) scope;
                NodeConfig nodeConfig = (NodeConfig) flags;
                ((UiNode) node4).applyConfig(nodeConfig);
                return UnitValue.INSTANCE;
            case 17:
                ((Integer) flags).intValue();
                // Only unboxes the flag, so this kind throws on a non-Integer and otherwise
                // returns unit.
                return UnitValue.INSTANCE;
            case 18:
                ExecContext acc = (ExecContext) scope;
                ContextElement element = (ContextElement) flags;
                ExecContext non_empty_acc = element;
                ExecContext remaining = acc.minusKey(element.getKey());
                EmptyExecContext emptyContext = EmptyExecContext.INSTANCE;
                // Adds element to the context. Any existing entry with the same key is dropped
                // first, and an interceptor is moved to the outermost position. Example: acc holds
                // A and interceptor I, and element is B. Then remaining is {A, I}, rest is {A},
                // and the result is Joined(I, Joined(B, A)). If acc held only B's key, remaining
                // is empty and element alone is returned.
                if (remaining != emptyContext) {
                    InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                    Interceptor interceptor = (Interceptor) remaining.get(interceptorKey);
                    if (interceptor == null) {
                        non_empty_acc = new JoinedContext(element, remaining);
                    } else {
                        ExecContext rest = remaining.minusKey(interceptorKey);
                        if (rest == emptyContext) {
                            non_empty_acc = new JoinedContext(interceptor, non_empty_acc);
                        } else {
                            non_empty_acc = new JoinedContext(interceptor, new JoinedContext(element, rest));
                        }
                    }
                }
                return non_empty_acc;
            case 19:
                // Boxes the scope boolean again; flags is not read.
                boolean cond = ((Boolean) scope).booleanValue();
                return Boolean.valueOf(cond);
            case 20:
                ExecContext old = (ExecContext) scope;
                ContextElement next_element = (ContextElement) flags;
                // Kinds 20 and 21 behave the same, delegating to the context's own plus.
                return old.plus(next_element);
            case 21:
                ExecContext old2 = (ExecContext) scope;
                ContextElement next_element2 = (ContextElement) flags;
                return old2.plus(next_element2);
            case 22:
                PendingUpdate update = (PendingUpdate) scope;
                Throwable th = (Throwable) flags;
                update.getClass();
                DeferredResult completion = update.completion;
                // A null cause is replaced by a CancellationException, so the completion is always
                // failed with a non-null throwable.
                if (th == null) {
                    th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                completion.complete(new FailureState(th, false));
                return UnitValue.INSTANCE;
            case 23:
                AnimatedTarget it = (AnimatedTarget) flags;
                // Only the second value is clamped to [-0.5, 0.5]: 0.8 becomes 0.5 and -0.2 stays
                // -0.2. The first value and getExtra() pass through unchanged.
                return ListFactory.listOf(new Object[]{it.state.first.getValue(), EditUtils.clamp(it.state.second.getValue(), -0.5f, 0.5f), it.getExtra()});
            case 24:
                return FileBrowserPageKt.entryNameAction((FileEntry) scope, (String) flags);
            case 25:
                return FileBrowserPageKt.entryPathAction((FileEntry) scope, (String) flags);
            case 26:
                // Returns areEqual on the two raw arguments, with no casts.
                return ObjectEquality.areEqual(scope, flags);
            case 27:
                int currentPage = ((Integer) scope).intValue();
                SourceList sources = (SourceList) flags;
                // Here scope is an Integer page index, not a compose scope.
                return FolderPickerKt.folderPageContent(currentPage, sources);
            case 28:
                ((Integer) flags).intValue();
                // The flag is only unboxed, so a non-Integer still throws; the result is always a
                // PackedOffset built from fromInt(1).
                return new PackedOffset(PackedValues.fromInt(1));
            default:
                AnimatedPair it2 = (AnimatedPair) flags;
                // Any kind outside 0 to 28 builds a two-element list from the pair's first and
                // second state values.
                return ListFactory.listOf(new Integer[]{it2.state.first.getValue(), it2.state.second.getValue()});
        }
    }
}
