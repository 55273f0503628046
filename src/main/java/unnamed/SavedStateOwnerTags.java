package unnamed;

import android.view.View;

/** ViewTreeViewModelStoreOwner.get (setContent checks it second): the view-model store owner set on the view or a parent, or null. */
public final class SavedStateOwnerTags {
    private SavedStateOwnerTags() {
    }

    public static Object get(View view) {
        return ViewTreeOwners.find(view, de.dalbevik.needafile.R.id.view_tree_view_model_store_owner);
    }
}
