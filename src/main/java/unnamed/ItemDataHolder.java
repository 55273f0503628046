/*
 * Declares a paired getter and setter for a single ItemData value.
 */
package unnamed;

/**
 * An object that holds item data.
 */
public interface ItemDataHolder {
    void setItemData(ItemData data);
    ItemData getItemData();
}
