package unnamed;

/** The data an ItemDataHolder holds. */
public interface ItemData {
}
