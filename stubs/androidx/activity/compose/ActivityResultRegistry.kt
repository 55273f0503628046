/*
 * Stand-in for androidx.activity.compose.rememberLauncherForActivityResult: registers the contract
 * once with the hosting ComponentActivity, whose onActivityResult hands the result to the newest
 * callback.
 */
@file:JvmName("ActivityResultRegistryKt")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ActivityResultLauncher<I> {
    val activity = LocalActivity.current as ComponentActivity
    val current = rememberUpdatedState(onResult)
    return remember(activity) { activity.registerForActivityResult(contract) { current.value(it) } }
}
