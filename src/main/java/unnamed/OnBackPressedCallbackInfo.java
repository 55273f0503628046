/*
 * Value holder pairing a back callback with an optional owner, with equality, hashing and text all
 * based on both fields.
 */
package unnamed;

public final class OnBackPressedCallbackInfo extends CallbackInfoBase {
    public final BackCallback callback;
    public final CallbackOwner owner;

    public OnBackPressedCallbackInfo(CallbackOwner owner, BackCallback callback) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBackPressedCallbackInfo)) {
            return false;
        }
        OnBackPressedCallbackInfo other = (OnBackPressedCallbackInfo) obj;
        return Objects2.areEqual(this.callback, other.callback) && Objects2.areEqual(this.owner, other.owner);
    }

    @Override
    public final int hashCode() {
        // The callback must be non-null since it is dereferenced here, while a null owner adds 0,
        // so the hash is 31 × callback hash + owner hash.
        int hashCode = this.callback.hashCode() * 31;
        CallbackOwner owner = this.owner;
        return hashCode + (owner == null ? 0 : owner.hashCode());
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
