/*
 * Stand-in for androidx.activity.result.ActivityResult: the result code and data intent that
 * ActivityResultContracts.StartActivityForResult hands back.
 */
package androidx.activity.result

import android.content.Intent

class ActivityResult(val resultCode: Int, val data: Intent?)
