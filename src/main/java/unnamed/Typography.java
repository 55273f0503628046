package unnamed;

/** The Material typography read through TypographyLocal.Current: body is bodyMedium. */
public final class Typography {
    public final TextStyle body;

    public Typography(androidx.compose.material3.Typography typography) {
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
