/*
 * Base class for a back-input callback that can detach itself from the dispatcher it was added to.
 * Calling remove unregisters it, unless an input is in progress. If this callback is the
 * dispatcher's pending input in direction -1, remove also finishes that input. It runs either the
 * pending or found handler, or else the owner's fallback action, and then sets the dispatcher
 * state to idle.
 */
package unnamed;

public abstract class BackPressedCallback {
  public boolean inProgress;
  public DispatcherRegistration registration;

  public final void remove() {
    DispatcherRegistration registration = this.registration;
    if (registration != null) {
      boolean inProgress = this.inProgress;
      // While an input is in progress, the registration stays in place. The in-progress flag is
      // cleared at the end of remove in either case.
      if (!inProgress) {
        registration.unregister(this, null);
      }
      final InputDispatcher dispatcher = registration.dispatcher;
      OwnerHolder owner = registration.owner;
      final boolean isActive = equals(dispatcher.pendingInput);
      // The input is finished only when this object is the pending input and the pending direction
      // is -1. A pending input in any other direction is left alone.
      boolean isCurrent = isActive && -1 == dispatcher.pendingDirection;
      if (isCurrent) {
        BackHandler handler = dispatcher.pendingHandler;
        handler = handler != null ? handler : dispatcher.findHandler(-1);

        // Pending fields are cleared before the handler runs, so code reached from the handler
        // sees no pending input.
        dispatcher.pendingHandler = null;
        dispatcher.pendingDirection = 0;
        dispatcher.pendingInput = null;
        // With neither a pending handler nor one found for -1, the owner's fallback must be an
        // InterfaceNode, or the cast fails.
        if (handler == null) {
          Object fallback = owner.fallback;
          InterfaceNode interfaceNode = (InterfaceNode) fallback;

          interfaceNode.action.run();
        } else {
          handler.handle();
        }

        dispatcher.state.update(null, DispatchState.IDLE);
      }

      this.inProgress = false;
    } else {
      // Calling remove on a callback with no registration reports an illegal state instead of
      // doing anything.
      Checks.illegalState("This input is not added to any dispatcher.");
    }
  }

  public void handleEnabledChanged(boolean enabled) {
  }

}
