package unnamed;

/** An R8-merged icon getter: the unknown-key symbol of the trust prompts (UnknownKeyIcon's). */
public final class PromptIcons {
    private PromptIcons() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector unknownKey() {
        return UnknownKeyIcon.icon();
    }
}
