/*
 * A one-argument callback that holds seven captured objects and forwards them, with its argument,
 * to one of three screen functions chosen by type. Type 0 opens a home page from a pill, with an
 * Integer argument. Type 1 builds the server list content into a ListScope. Any other type saves
 * text under a file name taken from the String argument. Each branch casts the fields to fixed
 * types, so a field stored in the wrong slot fails only when invoke runs.
 */
package unnamed;

import de.dalbevik.design.components.PillScrollBehavior;
import de.dalbevik.design.components.SearchState;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.editor.TextEditorActivityKt;
import de.dalbevik.needafile.home.HomeActivity;
import de.dalbevik.needafile.home.HomeScreenKt;
import de.dalbevik.needafile.servers.ServersPageKt;

import java.util.ArrayList;

public final class ScreenLambda implements BodyBuilder {
    /**
     * 0 selects openPageFromPill, 1 selects serversListContent, and any other value selects
     * saveAsNewFile.
     */
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Always builds type 2 for saving a file. Its parameter names match the field slots that the
     * default branch reads, so sixth becomes saveAsNewFile's first argument.
     */
    public ScreenLambda(StateHolder sixth, BaseActivity first, TaskScope fifth, StateHolder seventh, StateHolder second, StateHolder third, StateHolder fourth) {
        this.type = 2;
        this.sixth = sixth;
        this.first = first;
        this.fifth = fifth;
        this.seventh = seventh;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * General form: the caller sets type and must order the captured objects as that type's branch
     * expects.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.type) {
            case 0: {
                PillScrollBehavior pillScrollBehavior = (PillScrollBehavior) second;
                // The Integer argument goes last, after the search state, pill scroll behavior,
                // activity, pager, task scope and two state holders.
                return HomeScreenKt.openPageFromPill((SearchState) first, pillScrollBehavior, (HomeActivity) third, (PagerController) fourth, (TaskScope) fifth, (StateHolder) sixth, (StateHolder) seventh, (Integer) p0);
            }
            case 1: {
                // The argument here is the ListScope that receives the list items; the three
                // BodyBuilder fields are passed along without being called.
                return ServersPageKt.serversListContent(
                    (ArrayList) first,
                    (NullaryCallback) this.second,
                    (NullaryCallback) this.third,
                    (Modifier) this.fourth,
                    (BodyBuilder) this.fifth,
                    (BodyBuilder) this.sixth,
                    (BodyBuilder) this.seventh,
                    (ListScope) p0
                );
            }
            default: {
                StateHolder stateHolder = (StateHolder) sixth;
                String fileName = (String) p0;
                // The name typed for the file arrives as the argument and goes last, after the six
                // captured holders and the activity.
                return TextEditorActivityKt.saveAsNewFile(stateHolder, (BaseActivity) first, (TaskScope) fifth, (StateHolder) seventh, (StateHolder) second, (StateHolder) third, (StateHolder) fourth, fileName);
            }
        }
    }
}
