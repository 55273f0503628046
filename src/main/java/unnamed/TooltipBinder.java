/*
 * Builds tooltip params from an optional text, a body and a content lambda, schedules them on the
 * host's layer, and then marks the host armed. binder must be a TooltipHost.
 */
package unnamed;

public interface TooltipBinder {
    static void show(TooltipBinder binder, String text,
                     BodyBuilder body, ContentLambda content, int flags) {
        TooltipText actualText = null;
        // Bit 1 of flags drops the text even when one is given. Otherwise a null text stays null.
        if ((flags & 1) != 0) {
            actualText = null;
        } else {
            actualText = text != null ? new TooltipText(text, (byte) 0) : null;
        }

        TooltipHost host = (TooltipHost) binder;
        TooltipLayer layer = host.layer;
        // Build content spec and schedule
        ContentSpec spec = new ContentSpec(body, (byte) 17);
        DismissPolicy dismiss = new DismissPolicy((byte) 29);
        SlotWrapper slot = new SlotWrapper(content, (byte) 1);
        ContentLambda lambda = new ContentLambda(-291643851, true, slot);
        TooltipParams params = new TooltipParams(actualText, spec, dismiss, lambda);

        // Schedule the params on the layer
        layer.schedule(1, params);

        // Set armed flag
        host.armed = true;
    }
}
