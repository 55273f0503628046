/*
 * An accessibility delegate for a RecyclerView that adds the layout manager's behaviour to the
 * standard handling. Event setup, node info and actions each run the base handling first. They
 * then forward to the layout manager only when recyclerView.N() is false and a layout manager is
 * set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateBase {
    public final RecyclerView recyclerView;
    public final ItemAccessibilityDelegate itemDelegate;

    public RecyclerAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.itemDelegate = new ItemAccessibilityDelegate(this);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void initializeEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.initializeEvent(view, accessibilityEvent);
        // The guard reads this delegate's own recyclerView, while the layout manager used is the
        // one on the view passed in.
        if ((view instanceof RecyclerView) && !this.recyclerView.N()) {
            RecyclerView recyclerView = (RecyclerView) view;
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().initializeEvent(accessibilityEvent);
            }
        }
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void initializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // Node info is filled through platformDelegate directly, before the layout manager adds
        // its own data.
        platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.N() || recyclerView.getLayoutManager() == null) {
            return;
        }
        ListLayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView recyclerView2 = layoutManager.recyclerView;
        layoutManager.initializeNodeInfo(recyclerView2.e, recyclerView2.Q2, nodeInfo);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final boolean performAction(View view, int i, Bundle bundle) {
        // The base handler has priority. The layout manager is asked only if the base did not
        // handle the action, and false is returned when it is unavailable.
        if (super.performAction(view, i, bundle)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.N() || recyclerView.getLayoutManager() == null) {
            return false;
        }
        return recyclerView.getLayoutManager().performAction(i, bundle);
    }
}
