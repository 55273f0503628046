/*
 * Stand-in for Android Compose's androidx.compose.ui.res string getters (StringResources_android):
 * stringResource and pluralStringResource read the hosting activity's Resources (LocalResources).
 */
@file:JvmName("StringResources_androidKt")

package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalResources

@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = LocalResources.current.getString(id)

@Composable
@ReadOnlyComposable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalResources.current.getString(id, *formatArgs)

@Composable
@ReadOnlyComposable
fun pluralStringResource(id: Int, count: Int): String = LocalResources.current.getQuantityString(id, count)

@Composable
@ReadOnlyComposable
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    LocalResources.current.getQuantityString(id, count, *formatArgs)
