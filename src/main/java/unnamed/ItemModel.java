package unnamed;

/** An item whose selection an ItemStateListener tracks. */
public interface ItemModel {
}
