package unnamed;

/** Settings made from one int value. */
public final class SettingsHolder {
    public final int value;

    public SettingsHolder(int value) {
        this.value = value;
    }
}
