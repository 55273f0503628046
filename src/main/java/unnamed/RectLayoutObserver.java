/*
 * Connects a node to rect-change tracking. On attach it registers itself as the rect state's
 * observer and, when a listener is set, enters a handle into the rect manager's registry under the
 * layout node's id and schedules an update. On detach it releases both. The handle kept in
 * layoutHandle links the two calls.
 */
package unnamed;

public final class RectLayoutObserver extends NodeState {
    public final RectChangeState rectState;
    public RectListenerHandle layoutHandle;

    public RectLayoutObserver(RectChangeState rectState) {
        super();
        this.rectState = rectState;
    }

    @Override  // unnamed.NodeState
    public final void onAttach() {
        RectChangeState rectState = this.rectState;
        rectState.observer = this;
        // Without a listener nothing is registered and layoutHandle stays null, so detach has
        // nothing to unregister.
        if(rectState.listener != null) {
            ObserverCallback callback = new ObserverCallback(this, rectState, ((byte)8));
            LayoutTreeNode layoutNode = NodeUtils.requireLayoutNode(this);
            int nodeId = layoutNode.nodeId;
            RectManager rectManager = ((AndroidOwner) OwnerUtils.requireOwner(layoutNode)).getRectManager();
            RectListenerRegistry registry = rectManager.registry;
            IntKeyMap listeners = registry.listeners;
            RectListenerHandle handle = new RectListenerHandle(registry, nodeId, this, callback);
            // Handles for one node id form a singly linked chain headed by the map entry; a new id
            // simply stores the new handle as the head.
            Object existing = listeners.get(nodeId);
            if(existing == null) {
                listeners.put(nodeId, handle);
                existing = handle;
            }

            RectListenerHandle tail = (RectListenerHandle) existing;
            if(tail != handle) {
                // append the new handle at the end of the chain registered for this node
                while(true) {
                    RectListenerHandle next = tail.next;
                    if(next == null) {
                        break;
                    }

                    tail = next;
                }

                tail.next = handle;
            }

            LayoutTreeNode ownNode = NodeUtils.requireLayoutNode(this.node);
            // This is skipped when the node's status is -4. Otherwise bits 63 and 60 of the entry
            // at index + 2 are forced on, and the other bits are unchanged.
            if(ownNode.status != -4) {
                TooltipLayer tooltipLayer = rectManager.tooltipLayer;
                int index = rectManager.indexOf(ownNode);
                long[] data = (long[]) tooltipLayer.data;
                int slot = index + 2;
                data[slot] = data[slot] & 0x6FFFFFFFFFFFFFFFL | 0x9000000000000000L;
            }

            // Marking the manager dirty before scheduling lets the scheduled update pick up the
            // new registration.
            rectManager.dirty = true;
            rectManager.scheduleUpdate();
            this.layoutHandle = handle;
        }
    }

    @Override  // unnamed.NodeState
    public final void onDetach() {
        RectChangeState rectState = this.rectState;
        // Another observer may have replaced this one, so only a matching reference is cleared.
        if(rectState.observer == this) {
            rectState.observer = null;
        }

        RectListenerHandle handle = this.layoutHandle;
        if(handle != null) {
            handle.unregister();
        }

        this.layoutHandle = null;
    }
}
