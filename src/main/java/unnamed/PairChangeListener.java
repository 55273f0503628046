/*
 * Implements a two-argument callback whose behaviour depends on the kind byte. Kinds 0 and 1 react
 * to a change from an old to a new FocusStatus on the receiver node, and every other kind acts as
 * an equality test between two values. The focus kinds do nothing unless the node is attached and
 * its focus state actually flipped. On gaining focus they look up a PinToken through NodeObserver,
 * pin it and store it on the node; on losing focus they release and clear the stored token. Kind 1
 * also notifies a callback, launches work, invalidates and emits paired focus events.
 */
package unnamed;

public final class PairChangeListener extends ReflectedFunctionReference implements BinaryFunction {
    /**
     * Selects the branch in invoke: 0 and 1 are the focus handlers, and any other value is the
     * comparison.
     */
    public final byte kind;

    public PairChangeListener(final int n, final Object o, final Class clazz, final String s, final String s2, final int n2, final byte k) {
        super(n, o, clazz, s, s2, n2);
        this.kind = k;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;
        // Only the comparison branch uses b; it starts true, so inputs that are identical or that
        // match fall through to true.
        boolean b = true;
        final Unit invoke = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final FocusStatus oldStatus = (FocusStatus)o;
                final FocusPinNode node = (FocusPinNode)this.receiver;
                // Callbacks that arrive after the node is detached are ignored, and the stored
                // token is left as it is.
                if (node.attached) {
                    final boolean focused = ((FocusStatus)o2).isFocused();
                    // If old and new status share the same focus state there is no transition, so
                    // nothing is pinned twice or released spuriously.
                    if (focused != oldStatus.isFocused()) {
                        if (focused) {
                            final ValueRef ref = new ValueRef();
                            // PinLookup writes its result into ref while observing the node; if
                            // nothing is found, ref.value stays null and the node ends up storing
                            // null.
                            NodeObserver.observe(node, new PinLookup(ref, node, (byte)3));
                            final PinToken pinToken = (PinToken)ref.value;
                            if (pinToken != null) {
                                pinToken.pin();
                            }
                            node.pinToken = pinToken;
                        }
                        else {
                            // Releases the token stored on the last gain; null means none was
                            // found then.
                            final PinToken pinToken = node.pinToken;
                            if (pinToken != null) {
                                pinToken.release();
                            }
                            node.pinToken = null;
                        }
                    }
                }
                return invoke;
            }
            case 1: {
                final FocusStatus oldStatus = (FocusStatus)o;
                final FocusTrackingNode node = (FocusTrackingNode)this.receiver;
                if (node.attached) {
                    final boolean focused = ((FocusStatus)o2).isFocused();
                    if (focused != oldStatus.isFocused()) {
                        final BodyBuilder onFocusChange = node.onFocusChange;
                        if (onFocusChange != null) {
                            // The user callback runs first, with the new focus value, before any
                            // pinning or invalidation.
                            onFocusChange.invoke(focused);
                        }
                        final EmailPatternMatcher s = FocusKeys.matcher;
                        if (focused) {
                            // The block is launched in the node's own coroutine scope.
                            Coroutines.launch(node.coroutineScope(), null, new FocusBlock(node, null, (byte)3), 1);
                            final ValueRef ref = new ValueRef();
                            NodeObserver.observe(node, new PinLookup(ref, node, (byte)5));
                            final PinToken pinToken = (PinToken)ref.value;
                            if (pinToken != null) {
                                pinToken.pin();
                            }
                            node.pinToken = pinToken;
                            final LayoutHost layoutHost = node.layoutHost;
                            // Invalidation on gain needs an attached layout host node as well as
                            // this node being attached; on loss, only this node's attachment is
                            // checked.
                            if (layoutHost != null && layoutHost.node().attached && node.attached) {
                                Invalidation.invalidate(node, s);
                            }
                        }
                        else {
                            final PinToken pinToken = node.pinToken;
                            if (pinToken != null) {
                                pinToken.release();
                            }
                            node.pinToken = null;
                            if (node.attached) {
                                Invalidation.invalidate(node, s);
                            }
                        }
                        // Runs on both gain and loss, after the pin state has been updated.
                        NodeUpdates.requestUpdate(node);
                        final Subscriber subscriber = node.subscriber;
                        if (subscriber != null) {
                            final FocusGained current = node.focusEvent;
                            // Events are kept paired. Example: if a loss arrived while no
                            // subscriber was set, focusEvent still holds the old gain, so the next
                            // gain first sends FocusLost for it and then a new FocusGained.
                            if (focused) {
                                if (current != null) {
                                    node.dispatch(subscriber, new FocusLost(current));
                                    node.focusEvent = null;
                                }
                                final FocusGained gained = new FocusGained();
                                node.dispatch(subscriber, gained);
                                node.focusEvent = gained;
                            }
                            else if (current != null) {
                                node.dispatch(subscriber, new FocusLost(current));
                                node.focusEvent = null;
                            }
                        }
                    }
                }
                return invoke;
            }
            default: {
                // Here the receiver is a RequestComparator; if it is the same reference as the
                // second argument, the result is true without looking at the first.
                final RequestComparator comparator = (RequestComparator)this.receiver;
                if (comparator != o2) {
                    // Two LoadRequests are equal when context, data, parameters, placeholder,
                    // cachePolicy and scale all match; context and placeholder go through
                    // Objects2.equal, and cachePolicy and scale are compared with !=.
                    if (o instanceof LoadRequest && o2 instanceof LoadRequest) {
                        final LoadRequest first = (LoadRequest)o;
                        final LoadRequest second = (LoadRequest)o2;
                        if (!Objects2.equal(first.context, second.context) || !first.data.equals(second.data) || !first.parameters.equals(second.parameters) || !Objects2.equal(first.placeholder, second.placeholder) || first.cachePolicy != second.cachePolicy || first.scale != second.scale) {
                            b = false;
                        }
                    }
                    else {
                        // Any other pairing, including a LoadRequest against a different type,
                        // falls back to Objects2.equal.
                        b = Objects2.equal(o, o2);
                    }
                }
                return b;
            }
        }
    }
}
