/*
 * A no-argument callback that runs one page action on a captured PageState and returns its result.
 * Kinds 0 and 1 call the folder picker's confirm and dismiss, kinds 2 and 3 call onboarding's
 * advance and finish, and any other kind refreshes the vaults.
 */
package unnamed;

import de.dalbevik.needafile.files.FolderPickerKt;
import de.dalbevik.needafile.onboarding.OnboardingKt;
import de.dalbevik.needafile.vault.VaultsPageKt;

public final class SupplierDispatch implements NullaryCallback {
    public final byte kind;
    public final PageState target;

    public SupplierDispatch(PageState state, byte b) {
        this.kind = b;
        this.target = state;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        PageState state = this.target;
        switch (b) {
            case 0:
                return FolderPickerKt.confirmSelection(state);
            case 1:
                return FolderPickerKt.dismissPicker(state);
            case 2:
                return OnboardingKt.advancePage(state);
            case 3:
                return OnboardingKt.finishOnboarding(state);
            default:
                return VaultsPageKt.refreshVaults(state);
        }
    }
}
