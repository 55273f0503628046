package unnamed;

/** The Material typography under another name of the lowered code (TypeScale holds its styles). */
public final class Typography extends TypeScale {
    public Typography(androidx.compose.material3.Typography typography) {
        super(typography);
    }
}
