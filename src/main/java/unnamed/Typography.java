package unnamed;

/** The Material typography under another name of the lowered code (TypeScale holds its styles); body is bodyMedium. */
public class Typography extends TypeScale {
    public final TextStyle body;

    public Typography(androidx.compose.material3.Typography typography) {
        super(typography);
        body = new TextStyle(typography.getBodyMedium());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Typography && ((Typography) other).body.equals(body);
    }

    @Override
    public int hashCode() {
        return body.hashCode();
    }
}
