package unnamed;

/** The alignment lambda of an Arrangement.spacedBy under another name of the lowered code (ArrangementMode holds it). */
public final class HorizontalAlignmentValue extends ArrangementMode {
    public HorizontalAlignmentValue(byte kind) {
        super(kind);
    }
}
