package unnamed;

/** Runtime helpers under another name of the lowered code: mutableStateOf (StateFactory) and updateChangedFlags. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return StateFactory.mutableStateOf(value);
    }

    public static int updateChangedFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }
}
