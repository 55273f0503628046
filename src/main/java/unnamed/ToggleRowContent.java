/*
 * Composable content for a toggle row. When composition is not skipped, it builds a modifier:
 * semantics and padding when a leading icon exists, a content description when checked, and a
 * minimum size of 280 by 56. It then picks the checked or unchecked colour, wraps the inner row
 * content in a composable lambda and passes everything to ToggleButton.render. Otherwise it skips
 * the whole group.
 */
package unnamed;

public final class ToggleRowContent implements BinaryFunction {

    public final Modifier modifier;

    public final BinaryFunction leadingIcon;

    public final boolean checked;

    public final ToggleColors colors;

    public final String label;

    public final BodyBuilder onToggle;

    public final boolean enabled;

    public final TextStyle textStyle;

    public final InteractionSource interactionSource;

    public final Elevation elevation;

    public final boolean selected;

    public final int width;

    public final int height;

    public final Padding padding;

    public final InputOptions inputOptions;

    public final BinaryFunction trailingIcon;

    public final BinaryFunction content;

    public final BinaryFunction background;

    public final BinaryFunction subtitle;

    public final TextDirection alignment;

    public ToggleRowContent(Modifier modifier, BinaryFunction leadingIcon, boolean checked, ToggleColors colors, String label, BodyBuilder onToggle, boolean enabled, TextStyle textStyle, InteractionSource interactionSource, Elevation elevation, boolean selected, int width, int height, Padding padding, InputOptions inputOptions, BinaryFunction trailingIcon, BinaryFunction content, BinaryFunction background, BinaryFunction subtitle, TextDirection alignment) {
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.checked = checked;
        this.colors = colors;
        this.label = label;
        this.onToggle = onToggle;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.elevation = elevation;
        this.selected = selected;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.inputOptions = inputOptions;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.background = background;
        this.subtitle = subtitle;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object object, Object arg) {
        Composer composer = (Composer) object;
        int changed = ((Number) arg).intValue();
        // For changed = 2 this gives false with bit 0 equal to 0; for changed = 3 it gives true
        // with bit 0 equal to 1. Both values go to shouldExecute.
        boolean skipping = (changed & 3) != 2;
        int i = changed & 1;
        ComposerImpl c = (ComposerImpl) composer;

        if (c.shouldExecute(i, skipping)) {
            BinaryFunction leadingIcon = this.leadingIcon;
            Modifier modifier = Modifiers.EMPTY;

            if (leadingIcon != null) {
                // The two branches use different group keys, so the remembered value below belongs
                // only to the leading-icon group. The else branch still opens and closes an empty
                // group, so both paths emit one group.
                c.startGroup(-903490605);
                Object remembered = c.rememberedValue();
                // The SemanticsBlock is created only on the first composition and stored; later
                // compositions reuse the remembered instance.
                if (remembered == Markers.EMPTY) {
                    remembered = new SemanticsBlock((byte) 19);
                    c.updateRemembered(remembered);
                }
                // Only the second padding value comes from StateFactory.density; the other three
                // are 0.
                modifier = PaddingKt.padding(NodesKt.semantics(modifier, true, (BodyBuilder) remembered), 0.0F, StateFactory.density(c), 0.0F, 0.0F, 13);
                c.endGroup(false);
            } else {
                c.startGroup(-903106918);
                c.endGroup(false);
            }

            // The caller's modifier comes first, and the icon modifier is chained after it.
            Modifier combined = this.modifier.then(modifier);

            String contentDesc = StringResources.get(c, 2131820858);

            boolean checked = this.checked;

            // A checked row gets an extra semantics node carrying the resource string, while an
            // unchecked row uses the combined modifier unchanged; both get the same minimum size.
            Modifier sized = SizeKt.sizeIn(
                    checked ? NodesKt.semantics(combined, false, new SemanticsCallback(contentDesc, (byte) 22)) : combined,
                    280.0F, 56.0F);

            ToggleColors colors = this.colors;

            // The colour is a packed long from ToggleColors, wrapped in a ColorValue before it is
            // passed to render.
            long color = checked ? colors.checkedColor : colors.uncheckedColor;

            ColorValue colorValue = new ColorValue(color);

            // The inner lambda captures the row's label, state flags, icons, colours and
            // alignment, so ToggleContent can draw them inside the button.
            ContentLambda contentLambda = ComposableLambda2.composableLambda(
                    -1189274459,
                    new ToggleContent(label, enabled, selected, padding, inputOptions, checked, leadingIcon, trailingIcon, content, background, subtitle, colors, alignment),
                    c
            );

            ToggleButton.render(label, onToggle, sized, enabled, textStyle, interactionSource, elevation, selected, width, height, padding, null, inputOptions, colorValue, contentLambda, c, 0);
        } else {
            // When skipped, the previous composition's output for this group is kept as it was.
            c.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
