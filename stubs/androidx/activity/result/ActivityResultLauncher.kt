/*
 * Stand-in for androidx.activity.result.ActivityResultLauncher: launch hands the input to the
 * activity that registered it (ComponentActivity.registerForActivityResult).
 */
package androidx.activity.result

fun interface ActivityResultLauncher<I> {
    fun launch(input: I)
}
