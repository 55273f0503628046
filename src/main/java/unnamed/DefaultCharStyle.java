/*
 * An instruction that takes the EditEntry from argument slot 0, adds it to the context's
 * TextInputPoller, then notifies the context's EditListener with that same entry.
 */
package unnamed;

public final class DefaultCharStyle extends Instruction {
    public static final DefaultCharStyle DEFAULT = new DefaultCharStyle(0, 1, 1);

    @Override
    public final void execute(ArgStack args, NodeApplier applier, SlotEditor slots, EditContext context, OperationScope scope) {
        // The cast throws ClassCastException if slot 0 holds anything but an EditEntry.
        EditEntry entry = (EditEntry) args.getObject(0);
        ((TextInputPoller) context.poller).add(entry);
        ((EditListener) context.listener).onEdit(entry);
    }

    public DefaultCharStyle(int first, int second, int third) {
        super(first, second, third);
    }
}
