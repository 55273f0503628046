package unnamed;

import android.view.View;

/** ViewTreeSavedStateRegistryOwner.get (setContent checks it third): the saved-state registry owner set on the view or a parent, or null. */
public final class ViewModelOwnerTags {
    private ViewModelOwnerTags() {
    }

    public static Object get(View view) {
        return ViewTreeOwners.find(view, de.dalbevik.needafile.R.id.view_tree_saved_state_registry_owner);
    }
}
