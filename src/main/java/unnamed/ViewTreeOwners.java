package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * The lookup shared by the view-tree owner getters (ViewTreeLifecycleOwner.get and its siblings):
 * the tag under the given id on the view or the nearest of its parents that has one.
 */
final class ViewTreeOwners {
    private ViewTreeOwners() {
    }

    static Object find(View view, int id) {
        View current = view;
        while (current != null) {
            Object owner = current.getTag(id);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
