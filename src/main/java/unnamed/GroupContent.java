/*
 * Holds the captures for one of two settings groups and, when invoked with a SettingsGroupScope,
 * adds that group's rows to it. The public constructors differ only in argument order, and that
 * order alone chooses the date or the time group. Both feed the private constructor, which records
 * the choice in timeGroup.
 */
package unnamed;

import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.settings.DateTimeFormatSheetKt;

/**
 * DateTimeFormatSheet's group bodies (app code): the date group's rows (state before the time) or the
 * time group's row (state after the time), added to the SettingsGroupScope.
 */
@SuppressWarnings("rawtypes")
public final class GroupContent implements BodyBuilder<Object, Object> {
    private final Config config;
    private final Action onChanged;
    private final long now;
    private final MutableState state;
    private final boolean timeGroup;

    /**
     * Date group: the long comes before the state, so timeGroup is false.
     */
    public GroupContent(Config config, Action onChanged, long now, MutableState dateFormat) {
        this(config, onChanged, now, dateFormat, false);
    }

    /**
     * Time group: the state comes before the long, so timeGroup is true. Swapping the two
     * arguments at a call site switches the group.
     */
    public GroupContent(Config config, Action onChanged, MutableState use24Hour, long now) {
        this(config, onChanged, now, use24Hour, true);
    }

    private GroupContent(Config config, Action onChanged, long now, MutableState state, boolean timeGroup) {
        this.config = config;
        this.onChanged = onChanged;
        this.now = now;
        this.state = state;
        this.timeGroup = timeGroup;
    }

    @Override
    public Object invoke(Object scope) {
        // The scope must be a SettingsGroupScope, or the cast throws. The result is whatever the
        // chosen row function returns.
        return timeGroup
                ? DateTimeFormatSheetKt.addTimeFormatRows(config, onChanged, now, state, (SettingsGroupScope) scope)
                : DateTimeFormatSheetKt.addDatePatternRows(config, onChanged, now, state, (SettingsGroupScope) scope);
    }
}
