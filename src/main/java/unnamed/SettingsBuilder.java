package unnamed;

/** Builds settings; a SettingsCopy can start from one. */
public final class SettingsBuilder {
}
