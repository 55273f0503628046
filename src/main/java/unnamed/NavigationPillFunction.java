/*
 * Two-argument function object that holds every parameter of a navigation pill and, when invoked,
 * passes them to one of three pill functions. Kind 0 calls navigationPill from the imported
 * NavigationPillKt. Kind 1 calls navigationPill from the NavigationPillKt in the components
 * package. Any other kind calls navigationPillVariant from that same components class. In every
 * case the first argument is cast to ComposeContext and the second is unboxed from Integer, so
 * passing null or another type as the second argument throws.
 */
package unnamed;

import de.dalbevik.design.myzel.NavigationPillKt;

import java.util.List;

public final class NavigationPillFunction implements BinaryFunction {
  /**
   * Only 0 and 1 are matched explicitly; every other value, negative ones included, selects the
   * variant function.
   */
  public final byte kind;
  public final List items;
  public final int selectedIndex;
  public final SelectHandler onSelect;
  public final List labels;
  public final PillColors colors;
  public final PillShape shape;
  public final boolean enabled;
  public final int width;
  public final int height;

  /**
   * kind is the last constructor argument but is stored first. All values are kept exactly as
   * given, with no range checks on the index, width or height.
   */
  public NavigationPillFunction(
      List items,
      int selectedIndex,
      SelectHandler onSelect,
      List labels,
      PillColors colors,
      PillShape shape,
      boolean enabled,
      int width,
      int height,
      byte kind) {
    this.kind = kind;
    this.items = items;
    this.selectedIndex = selectedIndex;
    this.onSelect = onSelect;
    this.labels = labels;
    this.colors = colors;
    this.shape = shape;
    this.enabled = enabled;
    this.width = width;
    this.height = height;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    switch (kind) {
      case 0:
        {
          ComposeContext composer = (ComposeContext) arg1;
          int condition = (Integer) arg2;
          return NavigationPillKt.navigationPill(this.items, this.selectedIndex, this.onSelect, this.labels, this.colors, this.shape, this.enabled, this.width, this.height, composer, condition);
        }
      case 1:
        {
          ComposeContext composer = (ComposeContext) arg1;
          int condition = (Integer) arg2;
          return de.dalbevik.design.components.NavigationPillKt.navigationPill(this.items, this.selectedIndex, this.onSelect, this.labels, this.colors, this.shape, this.enabled, this.width, this.height, composer, condition);
        }
      default:
        {
          ComposeContext composer = (ComposeContext) arg1;
          int condition = (Integer) arg2;
          return de.dalbevik.design.components.NavigationPillKt.navigationPillVariant(this.items, this.selectedIndex, this.onSelect, this.labels, this.colors, this.shape, this.enabled, this.width, this.height, composer, condition);
        }
    }
  }
}
