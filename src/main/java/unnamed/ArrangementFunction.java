package unnamed;

/** The alignment function of a spaced arrangement (kind 5): the group at the start of the free space. */
public final class ArrangementFunction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ArrangementFunction(byte kind) {
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        // The start edge is on the right for the second layout direction (Rtl).
        return ((Enum<?>) layoutDirection).ordinal() == 1 ? size : 0;
    }
}
