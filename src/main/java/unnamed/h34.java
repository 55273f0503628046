package unnamed;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

/** The app's compiled lambdas of this shape; kind 13 is the theme DataStore's produceMigrations: none. */
public final class h34 implements Function1<Object, Object> {
    private final byte kind;

    public h34(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        if (kind == 13) return Collections.emptyList();
        throw new IllegalStateException("h34 kind " + kind);
    }
}
