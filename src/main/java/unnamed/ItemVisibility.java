/*
 * Four item display modes, whose ordinals follow their declaration order.
 */
package unnamed;

public enum ItemVisibility {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator
}
