/*
 * Holds the observable state of dragging a server entry between directories. Pointer-down arms the
 * drag, begin fills in the server with matching source and target, and moves update the position,
 * scroll speed and target. Pointer-up clears everything. begin succeeds only between
 * onPointerDown$app and onPointerUp$app.
 */
package de.dalbevik.needafile.servers;

import de.dalbevik.needafile.remote.RemoteServer;

import unnamed.ChangedBitsHelper;
import unnamed.FloatValue;
import unnamed.MutableFloatValue;
import unnamed.MutableValue;
import unnamed.ObjectEquality;
import unnamed.PackedOffset;

public final class ServerDrag {
    public static final int $stable = 0;
    /**
     * A plain field rather than observable state, so changes to it alone trigger no updates. It
     * gates begin.
     */
    private boolean isHolding;
    private final MutableValue server$delegate = ChangedBitsHelper.stateOf(null);
    private final MutableValue source$delegate = ChangedBitsHelper.stateOf(null);
    private final MutableValue target$delegate = ChangedBitsHelper.stateOf(null);
    /**
     * The position is a packed long that starts at 0, and it is only replaced through onMove.
     */
    private final MutableValue position$delegate = ChangedBitsHelper.stateOf(new PackedOffset(0));
    private final MutableValue hasMoved$delegate = ChangedBitsHelper.stateOf(Boolean.FALSE);
    private final FloatValue scrollSpeed$delegate = new MutableFloatValue(0.0f);

    private final void setHasMoved(boolean value) {
        this.hasMoved$delegate.setValue(Boolean.valueOf(value));
    }

    private final void setPosition_k_4lQ0M(long value) {
        this.position$delegate.setValue(new PackedOffset(value));
    }

    private final void setScrollSpeed(float value) {
        ((MutableFloatValue) this.scrollSpeed$delegate).setFloat(value);
    }

    private final void setServer(RemoteServer remoteServer) {
        this.server$delegate.setValue(remoteServer);
    }

    private final void setSource(String value) {
        this.source$delegate.setValue(value);
    }

    private final void setTarget(String value) {
        this.target$delegate.setValue(value);
    }

    /**
     * Returns false and changes nothing unless the pointer is held. Target starts equal to source,
     * so an immediate move over the same directory is not reported as new.
     */
    public final boolean begin(RemoteServer remoteServer, String sourceDir) {
        remoteServer.getClass();
        sourceDir.getClass();
        if (!this.isHolding) {
            return false;
        }
        setServer(remoteServer);
        setSource(sourceDir);
        setTarget(sourceDir);
        return true;
    }

    public final boolean getHasMoved() {
        return ((Boolean) this.hasMoved$delegate.getValue()).booleanValue();
    }

    public final long getPosition_F1C5BW0() {
        return ((PackedOffset) this.position$delegate.getValue()).packedValue;
    }

    public final float getScrollSpeed() {
        return ((MutableFloatValue) this.scrollSpeed$delegate).getFloat();
    }

    public final RemoteServer getServer() {
        return (RemoteServer) this.server$delegate.getValue();
    }

    public final String getSource() {
        return (String) this.source$delegate.getValue();
    }

    public final String getTarget() {
        return (String) this.target$delegate.getValue();
    }

    // Returns true when the pointer has entered a new, non-null target.
    public final boolean onMove_9KIMszo$app(long position, String target, float scrollSpeed) {
        // Example: target "/a" moving to "/b" returns true; "/b" again returns false; null returns
        // false but still clears the target.
        setPosition_k_4lQ0M(position);
        setScrollSpeed(scrollSpeed);
        boolean sameTarget = ObjectEquality.areEqual(target, getTarget());
        setTarget(target);
        return !sameTarget && target != null;
    }

    public final void onMoved$app() {
        setHasMoved(true);
    }

    public final void onPointerDown$app() {
        this.isHolding = true;
    }

    /**
     * Resets all state except the position, which keeps its last value until the next move.
     */
    public final void onPointerUp$app() {
        this.isHolding = false;
        setHasMoved(false);
        setServer(null);
        setSource(null);
        setTarget(null);
        setScrollSpeed(0.0f);
    }
}
