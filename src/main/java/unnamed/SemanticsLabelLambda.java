package unnamed;

import de.dalbevik.design.components.DetailsKt;

/** A semantics block of the details (kind 1): a detail row read out as "label: value". */
public final class SemanticsLabelLambda implements SingleArgFunction<Object, Object> {
    private final String label;
    private final String value;
    private final byte kind;

    public SemanticsLabelLambda(String label, String value, byte kind) {
        this.label = label;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return DetailsKt.detailRowSemantics(label, value, (SemanticsReceiver) receiver);
    }
}
