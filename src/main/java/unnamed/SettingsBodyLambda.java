/*
 * Serves as a settings group's body builder. Invoked with the group's scope, it passes the
 * captured name state and validity flag to SaveAsSheetKt.filenameSectionContent. Because valid is
 * copied at construction, the row sees the value from the time this object was made.
 */
package unnamed;

import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.needafile.editor.SaveAsSheetKt;

/** SaveAsSheet's file name group (kind 4): adds the name row. */
@SuppressWarnings("rawtypes")
public final class SettingsBodyLambda implements BodyBuilder {
    private final MutableState name;
    private final boolean valid;
    private final byte kind;

    public SettingsBodyLambda(MutableState name, boolean valid, byte kind) {
        this.name = name;
        this.valid = valid;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return SaveAsSheetKt.filenameSectionContent(name, valid, (SettingsGroupScope) scope);
    }
}
