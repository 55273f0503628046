/*
 * Links a toolbar's menu model to its menu contributors. Item selection is left unhandled and
 * returns false. A menu change refreshes each contributor's host menu unless the overflow
 * presenter is showing, then notifies the toolbar's menu mode listener if one is set.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuCallback implements ActionMenuCallback, MenuModelCallback {
    public final Toolbar toolbar;

    public ToolbarMenuCallback(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMenuChanged(MenuModel menu) {
        Toolbar t = this.toolbar;
        OverflowPresenter menuPresenter = t.c.y;
        if (!(menuPresenter != null && menuPresenter.isOverflowShowing())) {
            for (MenuContributor contributor : (CopyOnWriteArrayList<MenuContributor>) t.h0.b) {
                ((HostMenuContributor) contributor).host.refreshMenu();
            }
        }
        // The listener is notified whether or not the overflow was showing.
        MenuModeListener listener = t.T1;
        if (listener != null) {
            listener.onMenuModeChanged(menu);
        }
    }
}
