/*
 * Packs several unrelated one-argument actions into one class, with kind choosing the action and
 * first and second holding whatever that action needs. Depending on kind, invoke runs a builder
 * under a borrowed input context, scrolls after a drag, turns a pointer scroll into a zoom, draws
 * a painter, updates a slot holder's state and returns a listener, forwards an event to a root
 * node, or launches a coroutine. Most kinds return Unit, while kinds 4 to 6 return a new object
 * built from their fields.
 */
package unnamed;

public final class LambdaAction extends ArityLambda implements BodyBuilder {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Always builds the zoom action, kind 2: invoke is the action handed the resulting ZoomGesture
     * and event supplies the centroid used as its point.
     */
    public LambdaAction(BodyBuilder invoke, PointerData event) {
        super(1);

        kind = (byte) 2;
        second = event;
        first = invoke;
    }

    public LambdaAction(Object second, Object first, byte kind) {
        super(1);

        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object value) {
        byte t = kind;
        Object obj;
        Unit result = Unit.INSTANCE;
        switch (t) {
            case 0:
                ContextOwner owner = (ContextOwner) value;
                ContextOwner owner2 = (ContextOwner) second;

                InputContext context = owner.context();

                ParentData data = context.parentData();
                ModifierChain chain = context.modifiers();
                Transaction transaction = context.transaction();

                long value2 = context.savedValue();
                Layer layer = (Layer) context.layer;

                BodyBuilder builder = (BodyBuilder) this.first;

                // The second owner's own parent data, modifiers, transaction, saved value and
                // layer are captured before being overwritten, so the finally block can put them
                // back.
                InputContext original = owner2.context();

                ParentData parentData = original.parentData();
                ModifierChain modifiers = original.modifiers();
                Transaction transaction2 = original.transaction();

                long value3 = original.savedValue();
                Layer layer2 = (Layer) original.layer;

                // Run the builder against the second owner using the first owner's context, then restore it
                InputContext context2 = owner2.context();

                context2.setParentData(data);
                context2.setModifiers(chain);
                context2.setTransaction(transaction);
                context2.setSavedValue(value2);
                context2.layer = layer;

                // begin and end bracket only the builder call; because end and the restore sit in
                // finally, a throwing builder still ends the transaction and leaves the second
                // owner's context as it was.
                transaction.begin();

                try {
                    builder.invoke(owner2);
                } finally {
                    transaction.end();

                    InputContext finalCtx = owner2.context();

                    finalCtx.setParentData(parentData);
                    finalCtx.setModifiers(modifiers);
                    finalCtx.setTransaction(transaction2);
                    finalCtx.setSavedValue(value3);
                    finalCtx.layer = layer2;
                }

                return result;
            case 1:
                DragGesture gesture = (DragGesture) value;
                ScrollController controller = (ScrollController) second;

                MutableState state = gesture.offsetState;
                long offset1 = ((Offset) state.getValue()).packedValue;

                DragState dragState = (DragState) this.first;

                // The animation target is the gesture's current offset added to the stored
                // position; the position is then overwritten with the offset, so the next drag
                // adds to the latest offset.
                long targetPosition = Offset.plus(offset1, dragState.position);

                ScrollAnimations.animate(controller, 0.0f, targetPosition, 0L, 13);

                dragState.position = ((Offset) state.getValue()).packedValue;

                return result;
            case 2:
                PointerData event = (PointerData) value;
                long data2 = PointerMath.readZoom(event, false);
                // Only the low 32 bits of the packed result are read, reinterpreted as a float.
                float zoom = Float.intBitsToFloat((int) (data2 & 4294967295L));

                // Each unit of zoom changes the factor by 0.004, clamped to 0.1 to 2.0: 100 gives
                // 1.4, 0 gives 1.0, 500 gives 3.0 clamped to 2.0, and -300 gives -0.2 clamped to
                // 0.1.
                float factor = MathUtils.clamp(1.0f + zoom * 0.004f, 0.1f, 2.0f);

                PointerData originalEvent = (PointerData) second;
                Offset point = originalEvent.centroid;

                ZoomGesture zoomGesture = new ZoomGesture(point, factor);

                BodyBuilder action = (BodyBuilder) this.first;

                action.invoke(zoomGesture);

                // The event is consumed only after the action has received the gesture; if the
                // action throws, it stays unconsumed.
                event.consume();
                return result;
            case 3:
                DrawScope scope = (DrawScope) value;
                DrawSpec spec = (DrawSpec) this.first;

                Painter painter = (Painter) second;

                // The painter is drawn from the origin at the size held by the spec.
                scope.drawPainter(painter, 0, 0, spec.size);

                return result;
            case 4:
                obj = this.first;

                SlotHolder holder = (SlotHolder) this.second;

                Handler handler = (Handler) obj;

                return new HandlerWrapper(holder, handler, (byte) (0b1010));
            case 5:
                obj = this.first;

                final SlotHolder holder2 = (SlotHolder) this.second;

                final SourceState itemsContainer = holder2.source;
                MutableState stateFlow = itemsContainer.value;

                // Kinds 5 and 6 both write into state owned by the slot holder and then return a
                // listener for that holder, distinguished by kind 0 for the source and 1 for the
                // target.
                final SourceWrapper sourceWrapper = new SourceWrapper((SourceState) obj);
                stateFlow.setValue(sourceWrapper);

                return new SlotListener(holder2, (byte) 0);
            case 6:
                obj = this.first;

                final SlotHolder holder3 = (SlotHolder) this.second;

                ItemTarget itemTarget = (ItemTarget) obj;
                ValueState valueState = holder3.targetState;
                valueState.setValue(itemTarget);

                return new SlotListener(holder3, (byte) 1);
            case 7:
                Event event1 = (Event) value;

                // The event goes to the host's root node rather than to this action, together with
                // the node as first argument.
                obj = ((ComposeHost) this.first).root.node;

                BinaryFunction binaryFunction = (BinaryFunction) second;

                binaryFunction.invoke(obj, event1);

                return result;
            default:
                Event event2 = (Event) value;

                ComposeHost host = (ComposeHost) this.second;
                SuspendHandler handler2 = (SuspendHandler) this.first;

                // The coroutine is only launched on the host's scope; invoke returns Unit at once
                // without waiting for the handler to run.
                CoroutineScope scope2 = host.coroutineScope();

                CoroutineAction action2 = new CoroutineAction(handler2, host, event2, null, (byte) (0b11101));
                CoroutineLauncher.launch(scope2, null, action2, 3);

                return result;
        }
    }
}
