package unnamed;

/** The Material typography under another name of the lowered code (TypeScale holds its styles); body is bodyMedium, and headlineSmall the one style TypeScale lacks. */
public class Typography extends TypeScale {
    public final TextStyle body;
    public final TextStyle headlineSmall;

    public Typography(androidx.compose.material3.Typography typography) {
        super(typography);
        body = new TextStyle(typography.getBodyMedium());
        headlineSmall = new TextStyle(typography.getHeadlineSmall());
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
