/*
 * Stand-in for the Android-only composition locals of androidx.compose.ui.platform (Android
 * Compose's AndroidCompositionLocals). The desktop build has none of them; setContent
 * (androidx.activity.compose) provides them from the hosting activity.
 */
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalConfiguration = compositionLocalOf<Configuration> { error("CompositionLocal LocalConfiguration not present") }

val LocalResources = compositionLocalOf<Resources> { error("CompositionLocal LocalResources not present") }

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
