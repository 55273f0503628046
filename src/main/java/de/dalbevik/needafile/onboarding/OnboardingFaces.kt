/*
 * OnboardingFlow of OnboardingKt (lowered Java) in the form its Kotlin caller uses: a composable
 * with its own composer and a Kotlin lambda for onFinished.
 */
@file:JvmName("OnboardingFaces")

package de.dalbevik.needafile.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.base.BaseActivity
import unnamed.Action
import unnamed.Composer

@Composable
fun OnboardingFlow(activity: BaseActivity, settings: ThemeSettings, onFinished: () -> Unit) {
    val finished = remember(onFinished) { Action<kotlin.Unit> { onFinished() } }
    OnboardingKt.OnboardingFlow(activity, settings, finished, Composer.wrap(currentComposer), 0)
}
