/*
 * Sets and queries whether an item is selected.
 */
package unnamed;

public interface ItemStateListener {
    void setSelected(ItemModel item, boolean selected);

    boolean isSelected(ItemModel item);
}
