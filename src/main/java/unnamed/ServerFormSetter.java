/*
 * Sends a changed value to one of the ServerEditorKt handlers for the held form, chosen by $id,
 * and returns whatever that handler returns. Id 0 takes a Boolean flag and id 9 takes a
 * SettingsGroupScope. Ids 1 to 8, 10 and 11 each take a String for one field, and any other id
 * goes to the comment handler.
 */
package unnamed;

import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.needafile.servers.ServerEditorKt;
import de.dalbevik.needafile.servers.ServerForm;

public final class ServerFormSetter implements UnaryFunction {
    public final byte $id;
    public final ServerForm form;

    public ServerFormSetter(final ServerForm form, final byte id) {
        this.$id = id;
        this.form = form;
    }

    @Override
    public Object invoke(final Object value) {
        // The value must have the type that the chosen case casts to, or the call throws
        // ClassCastException.
        return switch ($id) {
            case 0 -> ServerEditorKt.onFlagChanged(form, (Boolean) value);
            case 1 -> ServerEditorKt.onNameChanged(form, (String) value);
            case 2 -> ServerEditorKt.onHostChanged(form, (String) value);
            case 3 -> ServerEditorKt.onPortChanged(form, (String) value);
            case 4 -> ServerEditorKt.onUsernameChanged(form, (String) value);
            case 5 -> ServerEditorKt.onPasswordChanged(form, (String) value);
            case 6 -> ServerEditorKt.onPathChanged(form, (String) value);
            case 7 -> ServerEditorKt.onDomainChanged(form, (String) value);
            case 8 -> ServerEditorKt.onShareChanged(form, (String) value);
            case 9 -> ServerEditorKt.settingsGroupContent(form, (SettingsGroupScope) value);
            case 10 -> ServerEditorKt.onTimeoutChanged(form, (String) value);
            case 11 -> ServerEditorKt.onEncodingChanged(form, (String) value);
            // The default case handles 12 and also every id outside 0 to 11, including negative
            // ones.
            default -> ServerEditorKt.onCommentChanged(form, (String) value);
        };
    }
}
