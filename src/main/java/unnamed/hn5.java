package unnamed;

/** foundation's SizeKt under the first obfuscated build's name (pk5's; sizes in dp). */
public final class hn5 {
    private hn5() {
    }

    /** height(height). */
    public static ModifierCompanion c(androidx.compose.ui.Modifier modifier, float height) {
        return pk5.c(modifier, height);
    }
}
