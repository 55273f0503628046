package unnamed;

/** A modifier element that creates its node and updates it in place (Compose's ModifierNodeElement). */
public abstract class NodeElement {
    public abstract ElementNode create();

    public abstract void update(ElementNode node);
}
