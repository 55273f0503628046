/*
 * A modifier element that creates and updates a ContentNodeImpl from eight settings. create copies
 * every field into a new node, and update copies them into an existing one, asking for a redraw
 * only when the drawn look changed. equals and hashCode cover all eight fields, so the owner can
 * compare elements to decide whether an update is needed.
 */
package unnamed;

public final class ContentElement extends NodeFactoryBase {

    /**
     * One shared factory instance is passed to every node on both create and update.
     */
    public static final ContentNodeFactory DEFAULT_FACTORY =
            new ContentNodeFactory((byte) 4);

    public final ColorRole tint;
    public final ShapeSpec shape;
    public final boolean checked;
    public final InteractionSource interactionSource;
    public final boolean enabled;
    public final Function3 pressedColor;
    public final Function3 focusedColor;
    public final boolean selected;

    public ContentElement(
            ColorRole tint,
            ShapeSpec shape,
            boolean checked,
            InteractionSource interactionSource,
            boolean enabled,
            Function3 pressedColor,
            Function3 focusedColor,
            boolean selected) {
        this.tint = tint;
        this.shape = shape;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.pressedColor = pressedColor;
        this.focusedColor = focusedColor;
        this.selected = selected;
    }

    @Override
    public final NodeState create() {
        ContentNodeImpl node =
                new ContentNodeImpl(DEFAULT_FACTORY, checked, interactionSource, shape);
        node.tint = tint;
        node.enabled = enabled;
        node.pressedColor = pressedColor;
        node.focusedColor = focusedColor;
        node.selected = selected;
        return node;
    }

    /**
     * Only a change in tint or selected marks the drawing invalid. The colour functions and
     * enabled are copied every time without that flag, and checked, interactionSource and shape go
     * to node.update together with it.
     */
    @Override
    public final void update(NodeState nodeRef) {
        ContentNodeImpl node = (ContentNodeImpl) nodeRef;
        boolean invalidateDraw = false;
        if (!Objects2.areEqual(node.tint, tint)) {
            node.tint = tint;
            invalidateDraw = true;
        }
        if (node.selected != selected) {
            node.selected = selected;
            invalidateDraw = true;
        }
        node.pressedColor = pressedColor;;
        node.focusedColor = focusedColor;
        node.enabled = enabled;
        node.update(DEFAULT_FACTORY, checked, interactionSource, shape, invalidateDraw);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        final ContentElement other = (ContentElement) object;
        if (!Objects2.areEqual(tint, other.tint)) {
            return false;
        }
        if (shape != other.shape) {
            return false;
        }
        if (checked != other.checked) {
            return false;
        }
        if (!Objects2.areEqual(interactionSource, other.interactionSource)) {
            return false;
        }
        if (enabled != other.enabled) {
            return false;
        }
        if (!Objects2.areEqual(pressedColor, other.pressedColor)) {
            return false;
        }
        if (!Objects2.areEqual(focusedColor, other.focusedColor)) {
            return false;
        }
        return selected == other.selected;
    }

    @Override
    public final int hashCode() {
        int result = tint.hashCode() * 31;
        int withChecked = HashUtils.combine((shape.hashCode() + result) * 31, 31, checked);
        InteractionSource source = this.interactionSource;
        int withEnabled = HashUtils.combine((withChecked + (source != null ? source.hashCode() : 0)) * 31, 31, enabled);
        int withPressed = (pressedColor.hashCode() + withEnabled) * 31;
        int withFocused = (focusedColor.hashCode() + withPressed) * 31;
        return Boolean.hashCode(selected) + withFocused;
    }
}
