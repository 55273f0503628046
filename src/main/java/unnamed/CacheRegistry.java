/*
 * Holds one public HashMap that callers read and write directly, with no locking of its own.
 */
package unnamed;

import java.util.HashMap;

public final class CacheRegistry {

    public final HashMap entries = new HashMap();
}
