/*
 * Function object with three arguments whose two constructors set kind 0 or 1 and fill the same
 * seven fields with different captured values. invoke casts the fields back by kind and forwards
 * them, plus the call's arguments, to either the appearance section content or the navigation pill
 * content. Field names follow the pill case, so for kind 0 they hold unrelated values; for example
 * menu holds a SectionState and contentState holds a StateBox.
 */
package unnamed;

import de.dalbevik.design.components.NavigationPillKt;
import de.dalbevik.design.components.PillAction;
import de.dalbevik.design.components.PillMenu;
import de.dalbevik.design.components.SectionState;
import de.dalbevik.design.settings.AppearanceSettingsKt;
import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.design.theme.ThemeSettingsStore;

import java.util.List;

public final class NavigationPillLambda implements TernaryFunction {
    public final byte kind;

    public final Object menu;

    public final Object contentState;

    public final Object navigationState;

    public final Object onPrimaryAction;

    public final Object onSecondaryAction;

    public final StateBox scope;

    public final Object content;

    /**
     * Pill variant, kind 1: each field holds the value its name suggests, and scope takes the
     * StateBox.
     */
    public NavigationPillLambda(PillMenu pillMenu, PillContentState pillContentState, Action action, PillAction primaryAction, PillAction secondaryAction, StateBox stateBox, TernaryFunction contentFunction) {
        this.kind = (byte) 1;
        this.menu = pillMenu;
        this.contentState = pillContentState;
        this.navigationState = action;
        this.onPrimaryAction = primaryAction;
        this.onSecondaryAction = secondaryAction;
        this.scope = stateBox;
        this.content = contentFunction;
    }

    /**
     * Settings variant, kind 0: menu holds the section state, navigationState the settings scope,
     * onPrimaryAction the store, onSecondaryAction the theme settings, contentState the second
     * StateBox and content the list.
     */
    public NavigationPillLambda(SectionState sectionState, StateBox stateBox, SettingsScope settingsScope, ThemeSettingsStore themeSettingsStore, ThemeSettings themeSettings, StateBox sectionStateBox, List list) {
        this.kind = (byte) 0;
        this.menu = sectionState;
        this.scope = stateBox;
        this.navigationState = settingsScope;
        this.onPrimaryAction = themeSettingsStore;
        this.onSecondaryAction = themeSettings;
        this.contentState = sectionStateBox;
        this.content = list;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Only the two constructors set kind, so in practice 0 selects the settings case and 1
        // falls to default.
        switch (this.kind) {
            case 0:
                SectionState sectionState = (SectionState) this.menu;
                SettingsScope settingsScope = (SettingsScope) this.navigationState;
                ThemeSettingsStore store = (ThemeSettingsStore) this.onPrimaryAction;
                ThemeSettings settings = (ThemeSettings) this.onSecondaryAction;
                StateBox sectionStateBox = (StateBox) this.contentState;
                List appearancePages = (List) this.content;
                SectionItem section = (SectionItem) first;
                ComposeContext composer = (ComposeContext) second;
                int intValue = ((Integer) third).intValue();
                // Arguments are passed in the settings constructor's order, with scope second,
                // followed by the section, composer and flags from the call.
                return AppearanceSettingsKt.appearanceSectionContent(sectionState, this.scope, settingsScope, store, settings, sectionStateBox, appearancePages, section, composer, intValue);
            default:
                PillMenu pillMenu = (PillMenu) this.menu;
                PillContentState pillContentState = (PillContentState) this.contentState;
                Action action = (Action) this.navigationState;
                PillAction primaryAction = (PillAction) this.onPrimaryAction;
                PillAction secondaryAction = (PillAction) this.onSecondaryAction;
                TernaryFunction contentFunction = (TernaryFunction) this.content;
                PillScope pillScope = (PillScope) first;
                ComposeContext pillComposer = (ComposeContext) second;
                int intValue2 = ((Integer) third).intValue();
                // scope sits between the secondary action and the content function, matching the
                // pill constructor's parameter order.
                return NavigationPillKt.navigationPillContent(pillMenu, pillContentState, action, primaryAction, secondaryAction, this.scope, contentFunction, pillScope, pillComposer, intValue2);
        }
    }
}
