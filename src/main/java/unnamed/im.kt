package unnamed

/** Stands for androidx.appcompat.app.AppCompatDelegateImpl: t = applyDayNight(allowRecreation, isLocalNightModeChange). */
abstract class im : wl() {
    abstract fun t(allowRecreation: Boolean, localChange: Boolean): Boolean
}
