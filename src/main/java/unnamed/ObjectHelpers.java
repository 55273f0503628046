package unnamed;

/** R8's outlines of data-class toString and hashCode steps. */
public final class ObjectHelpers {
    private ObjectHelpers() {
    }

    public static StringBuilder startBuilder(String first, float firstValue, String second, float secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    /** One step of a data class's hashCode: (hash + field's hash) * multiplier. */
    public static int hashStep(int hash, int multiplier, float value) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
