package unnamed;

/** Stands for org.bouncycastle.util.Properties (R8 names). */
public final class ni4 {
    private ni4() {
    }

    public static int a(String propertyName, int defaultValue) {
        return org.bouncycastle.util.Properties.asInteger(propertyName, defaultValue);
    }
}
