/*
 * A no-argument callback that asks its HomeActivity to show onboarding.
 */
package de.dalbevik.needafile.home

private class ShowOnboardingAction(private val activity: HomeActivity) : () -> Unit {
    override operator fun invoke() {
        activity.showOnboarding()
    }
}
