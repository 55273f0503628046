/*
 * Holds the outcome of a connection attempt: the plan tried, an optional next plan and an optional
 * failure. The second constructor always leaves nextPlan null and keeps the throwable only when
 * defaultsMask & 4 is zero. equals compares all three fields through ObjectEquality.areEqual, and
 * hashCode treats a null nextPlan or throwable as 0.
 */
package unnamed;

public final class ConnectResult {

    public final ConnectionPlan plan;
    public final ConnectionPlan nextPlan;
    public final Throwable throwable;

    /**
     * nextPlan is accepted only as a DirectConnectionPlan but stored under the wider
     * ConnectionPlan type.
     */
    public ConnectResult(ConnectionPlan plan, DirectConnectionPlan nextPlan, Throwable throwable) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }

    // bit 4 of the mask selects the default (null) throwable
    public ConnectResult(ConnectionPlan plan, Throwable throwable, int defaultsMask) {
        // Example: a mask of 4 or 5 drops the given throwable, while a mask of 0 or 3 keeps it.
        this(plan, null, (defaultsMask & 4) != 0 ? null : throwable);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof  ConnectResult)) return false;

        ConnectResult result = ( ConnectResult) other;
        if (!ObjectEquality.areEqual(this.plan, result.plan)) return false;
        if (!ObjectEquality.areEqual(this.nextPlan, result.nextPlan)) return false;
        if (!ObjectEquality.areEqual(this.throwable, result.throwable)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike the other two fields, plan must be non-null here, or hashCode throws
        // NullPointerException.
        int result = this.plan.hashCode();
        result = result * 31 + (this.nextPlan == null ? 0 : this.nextPlan.hashCode());
        result = result * 31 + (this.throwable == null ? 0 : this.throwable.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ')';
    }
}
