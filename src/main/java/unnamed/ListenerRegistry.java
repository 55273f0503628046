/*
 * Keeps a copy-on-write listener set, whose iterators see a snapshot and do not throw on
 * concurrent change, and a volatile current state.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
  public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
  public volatile RegistryState current;
}
