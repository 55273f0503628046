/*
 * Holds three captured values and a kind byte, and on invoke renders the content function that the
 * kind selects. It passes the captured values first, then the three call arguments. For kinds 1
 * and up, the arguments are a receiver, the composer and an Integer of change flags. Kind 0
 * instead builds a lifecycle-aware modifier. Kinds above 9, and negative ones, fall to the tab
 * path card.
 */
package unnamed;

import de.dalbevik.design.components.NavigationPillKt;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.components.SectionState;
import de.dalbevik.design.settings.AppearanceSettingsKt;
import de.dalbevik.needafile.archive.ArchiveSheetsKt;
import de.dalbevik.needafile.backup.BackupContents;
import de.dalbevik.needafile.backup.BackupDialogsKt;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.exchange.ShareConnectionsActivityKt;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FileCategory;
import de.dalbevik.needafile.files.FileDialogsKt;
import de.dalbevik.needafile.files.FileTypeChoice;
import de.dalbevik.needafile.files.SearchFilterKt;
import de.dalbevik.needafile.files.TabPathCardKt;
import de.dalbevik.needafile.security.KnownHosts;
import de.dalbevik.needafile.servers.HostKeyPromptKt;
import de.dalbevik.needafile.servers.ServerEditorKt;
import de.dalbevik.needafile.servers.ServerForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ComposeContentLambda implements TriFunction {
    /**
     * Fixed at construction, so one instance always renders the same content.
     */
    public final byte kind;
    /**
     * The types of the captured values depend on kind; a mismatch fails with ClassCastException
     * only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeContentLambda(Object first, Object second, Object third, byte b) {
        this.kind = b;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case casts its captured values and arguments to the types its target expects, so
        // callers must pair kind and values to match.
        switch (this.kind) {
            case 0: {
                EffectStyle style = (EffectStyle) this.first;
                EffectController controller = (EffectController) this.second;
                EffectSettings settings = (EffectSettings) this.third;
                // Case 0 ignores the receiver and flags arguments and uses only the composer.
                ComposerHandle composer = (ComposerHandle) obj2;
                ComposerRuntime runtime = (ComposerRuntime) composer;
                // Opens a composer group that the endGroup call below must close before returning,
                // so both calls stay on every path.
                runtime.startGroup(126567020);
                // The lifecycle is read from the composition local at this point, so the element
                // binds to whichever lifecycle owner encloses the call site.
                UiModifier element = new LifecycleEffectElement<>(style, controller, settings, ((LifecycleSource) runtime.current(UiLocals.LIFECYCLE_SOURCE)).getLifecycle());
                // the plain style additionally gets a default layer
                UiModifier result = style == PlainEffect.INSTANCE
                        ? LookupTable.withLayer(element, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048575).then(ModifierConstants.DEFAULT) : element;
                runtime.endGroup(false);
                return result;
            }
            case 1:
                // The third argument is unboxed, so a null Integer throws NullPointerException
                // here; the same holds for every case below.
                return AppearanceSettingsKt.settingsSection((SectionState) this.first, (List) this.second, (List) this.third, (SectionScope) obj, (ComposerHandle) obj2, ((Integer) obj3).intValue());
            case 2:
                return ArchiveSheetsKt.archiveRow((StateRef) this.first, (String) this.second, (String) this.third, (RowPosition) obj, (ComposerHandle) obj2, ((Integer) obj3).intValue());
            case 3:
                return BackupDialogsKt.backupContentsDialog((BackupContents) this.first, (ProgressState) this.second, (StateRef) this.third, (DialogScope) obj, (ComposerHandle) obj2, ((Integer) obj3).intValue());
            case 4:
                return FileDialogsKt.fileDialog((Action) this.first, (BaseActivity) this.second, (String) this.third, (DialogScope) obj, (ComposerHandle) obj2, ((Integer) obj3).intValue());
            case 5:
                return HostKeyPromptKt.hostKeyPrompt((KnownHosts.HostKey) this.first, (String) this.second, (KnownHosts.HostKey) this.third, (DialogScope) obj, (ComposerHandle) obj2, ((Integer) obj3).intValue());
            case 6:
                return NavigationPillKt.navigationPill((PillModel) this.first, (List) this.second, (Action) this.third, (BarScope) obj, (ComposerHandle) obj2, ((Integer) obj3).intValue());
            case 7:
                return SearchFilterKt.fileTypeFilter((Set) this.first, (BodyBuilder) this.second, (FileCategory) this.third, (FileTypeChoice) obj, (ComposerHandle) obj2, ((Integer) obj3).intValue());
            case 8:
                return ServerEditorKt.serverFormSection((UiModifier) this.first, (ServerForm) this.second, (StateRef) this.third, (SectionScope) obj, (ComposerHandle) obj2, ((Integer) obj3).intValue());
            case 9:
                return ShareConnectionsActivityKt.shareConnectionsDialog((List) this.first, (ArrayList) this.second, (StateRef) this.third, (DialogScope) obj, (ComposerHandle) obj2, ((Integer) obj3).intValue());
            default:
                return TabPathCardKt.tabPathCard((FileBrowserModel) this.first, (StateRef) this.second, (Action) this.third, (BarScope) obj, (ComposerHandle) obj2, ((Integer) obj3).intValue());
        }
    }
}
