/*
 * Popup for an action bar presenter in one of two modes chosen by constructor: kind 1 lists the
 * presenter's whole menu, and kind 0 shows a submenu. Each constructor passes the owner's
 * popupCallback to this helper and also to its popup panel if that panel already exists. On
 * dismissal the popup clears the owner's reference for its own kind.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class DropdownPopup extends PopupHelper {

    public final byte kind;
    public final ActionBarPresenter owner;

    @Override
    public final void dismiss() {
        byte kind = this.kind;
        ActionBarPresenter owner = this.owner;
        switch (kind) {
            case 0:
                owner.subMenuPopup = null;
                super.dismiss();
                return;
            default:
                MenuModel menu = owner.menu;
                if (menu != null) {
                    // Only the overflow kind closes the owner's menu; dismissing a submenu leaves
                    // the menu as it is.
                    menu.close(true);
                }
                owner.overflowPopup = null;
                super.dismiss();
                return;
        }
    }

    public DropdownPopup(ActionBarPresenter owner, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, 2130903075, 0);
        this.kind = 1;
        this.owner = owner;
        // Gravity.END
        this.dropDownGravity = 8388613;
        MenuCallback callback = owner.popupCallback;
        this.callback = callback;
        PopupPanel popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    public DropdownPopup(ActionBarPresenter owner, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, 2130903075, 0);
        this.kind = 0;
        this.owner = owner;
        // When flag bit 0x20 of the submenu's item is clear, the anchor moves to the overflow
        // button, or to the menu view if there is no button; otherwise the view passed in stays
        // the anchor.
        if ((subMenu.item.flags & 0x20) != 32) {
            View anchor = owner.overflowButton;
            if (anchor == null) {
                anchor = (View) owner.menuView;
            }
            this.anchorView = anchor;
        }
        MenuCallback callback = owner.popupCallback;
        this.callback = callback;
        PopupPanel popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
