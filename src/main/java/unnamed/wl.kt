package unnamed

import java.lang.ref.WeakReference

/**
 * Stands for androidx.appcompat.app.AppCompatDelegate as its inlined setDefaultNightMode reads it:
 * d is the default night mode (-100 unspecified), k the lock and j the live delegates of the
 * AppCompat activities, which re-apply day/night when the mode changes. The host's activities are
 * no AppCompat activities, so none registers.
 */
abstract class wl {
    companion object {
        @JvmField
        var d: Int = -100

        @JvmField
        val k: Any = Any()

        @JvmField
        val j: MutableSet<WeakReference<wl>> = LinkedHashSet()
    }
}
