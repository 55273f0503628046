/*
 * Holds one insertion-ordered LinkedHashMap that is created empty with the holder and never
 * replaced.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RegistryHolder {
    public final LinkedHashMap registry;

    public RegistryHolder() {
        this.registry = new LinkedHashMap();
    }
}
