/*
 * Routes Android memory and configuration callbacks to one of three behaviours chosen by kind,
 * casting target to the type that behaviour needs, so kind and target must be paired correctly
 * when constructed. Kind 0 tears down a frame-callback holder on heavy trims. Kind 1 trims a cache
 * registry by trim level, or releases the registry once its weakly held handle has been collected.
 * Any other kind converts trim levels into a memory level and hands it to a listener. onLowMemory
 * reuses the same paths: kind 1 goes through onTrimMemory(80), and other non-zero kinds send the
 * complete level directly.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class ComponentMemoryCallbacks implements ComponentCallbacks2 {
    /**
     * Selects both the callback behaviour and the cast applied to target: 0 expects a
     * frame-callback owner, 1 a cache registry, any other value a memory-level listener.
     */
    public final byte kind;
    public final Object target;

    public ComponentMemoryCallbacks(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    private final void ignoreConfiguration(Configuration value) {
    }

    private final void noop() {
    }

    /**
     * Runs entirely under the registry lock, so it cannot overlap the release done in
     * onConfigurationChanged; levels below 10 with a live handle change nothing.
     */
    private final void trimCaches(int i) {
        CacheRegistry registry = (CacheRegistry) this.target;
        synchronized (registry) {
            CacheHandle handle = (CacheHandle) ((WeakReference) registry.handleRef).get();
            if (handle != null) {
                CacheSettings settings = handle.settings;

                // Level 40 and above is the heaviest path: the mapping is trimmed with -1 as its
                // target and the key pool's count and entries are reset, all under the slot lock.
                if (i >= 40) {
                    CacheSlot slot = handle.slot();
                    if (slot != null) {
                        synchronized (slot.lock) {
                            MemoryMapping memoryMapping = (MemoryMapping) slot.store.backing;
                            memoryMapping.trimTo(-1L);
                            KeyGenerator generator = slot.pool;
                            generator.count = 0;
                            ((LinkedHashMap) generator.entries).clear();
                        }
                    }
                } else if (i >= 20) {
                    // Levels 20 to 39 leave the slot alone and only trim the byte cache to the
                    // configured limit.
                    ByteCache byteCache = (ByteCache) registry.cache;
                    byteCache.trim(settings.limit);
                } else {
                    if (i >= 10) {
                        CacheSlot slot = handle.slot();
                        if (slot != null) {
                            long tc;
                            synchronized (slot.lock) {
                                MemoryMapping mapping = (MemoryMapping) slot.store.backing;
                                tc = mapping.size();
                            }
                            // Integer division halves the size, e.g. 1000 gives 500 and 7 gives 3;
                            // the size is read and the trim applied under two separate lock
                            // acquisitions, so the mapping can change in between.
                            long half = tc / 2L;

                            synchronized (slot.lock) {
                                MemoryMapping backing = (MemoryMapping) slot.store.backing;
                                backing.trimTo(half);
                            }
                        }
                    }
                }
            } else {
                // A cleared weak reference means the handle is gone, so the registry is released
                // instead of trimmed.
                registry.release();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // The configuration itself is ignored; only kind 1 reacts, using the call as a chance to
        // release a registry whose handle has been collected.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                CacheRegistry registry = (CacheRegistry) this.target;
                synchronized (registry) {
                    CacheHandle handle = (CacheHandle) ((WeakReference) registry.handleRef).get();
                    if (handle == null) {
                        registry.release();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLowMemory() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // Passing 80 sends low memory through the level-40-and-above branch of trimCaches,
                // the full clear.
                onTrimMemory(80);
                return;
            default:
                Object obj = this.target;
                MemoryLevelListener listener = (MemoryLevelListener) obj;
                listener.invoke(MemoryLevel.COMPLETE);
                return;
        }
    }

    @Override
    public final void onTrimMemory(int i) {
        switch (this.kind) {
            case 0:
                // Below level 40 kind 0 does nothing; at 40 or above the pending frame callback is
                // cancelled and cleared under the holder lock, then the holder is detached, so a
                // later call finds null and skips the work.
                if (i >= 40) {
                    ChoreographerOwner owner = (ChoreographerOwner) this.target;
                    ChoreographerHolder holder = owner.holder;

                    if (holder != null) {
                        synchronized (holder) {
                            FrameCallback callback = (FrameCallback) holder.frameCallback;
                            if (callback != null) {
                                callback.cancel();
                            }

                            holder.pending = null;
                        }
                    }

                    owner.holder = null;
                }
                return;
            case 1:
                trimCaches(i);
                return;
            default:
                MemoryLevel result;
                MemoryLevel COMPLETE = MemoryLevel.COMPLETE;
                MemoryLevel MODERATE = MemoryLevel.MODERATE;
                MemoryLevel BACKGROUND = MemoryLevel.BACKGROUND;
                MemoryLevel UI_HIDDEN = MemoryLevel.UI_HIDDEN;

                // Maps the framework trim level onto the listener's memory level
                if (i >= 80) {
                    result = COMPLETE;
                } else if (i >= 60) {
                    result = MODERATE;
                } else if (i >= 40) {
                    result = BACKGROUND;
                } else if (i >= 20) {
                    result = UI_HIDDEN;
                } else if (i >= 15) {
                    result = COMPLETE;
                } else if (i >= 10) {
                    result = MODERATE;
                } else if (i >= 5) {
                    result = BACKGROUND;
                } else {
                    result = UI_HIDDEN;
                }

                Object obj = this.target;
                MemoryLevelListener listener = (MemoryLevelListener) obj;
                listener.invoke(result);
                return;
        }
    }
}
