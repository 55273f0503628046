package unnamed;

import android.view.View;

/** ViewTreeLifecycleOwner.get: the lifecycle owner set on the view or a parent, or null. */
public final class LifecycleOwnerTags {
    private LifecycleOwnerTags() {
    }

    public static Object get(View view) {
        return ViewTreeOwners.find(view, de.dalbevik.needafile.R.id.view_tree_lifecycle_owner);
    }
}
