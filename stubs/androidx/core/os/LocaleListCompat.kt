/*
 * Stand-in for androidx.core.os.LocaleListCompat (AndroidX Core, an AAR only), over the
 * framework's android.os.LocaleList.
 */
package androidx.core.os

import android.os.LocaleList

class LocaleListCompat private constructor(private val list: LocaleList) {
    fun toLanguageTags(): String = list.toLanguageTags()

    fun isEmpty(): Boolean = list.isEmpty

    companion object {
        @JvmStatic
        fun forLanguageTags(tags: String?): LocaleListCompat = LocaleListCompat(LocaleList.forLanguageTags(tags.orEmpty()))

        @JvmStatic
        fun getEmptyLocaleList(): LocaleListCompat = forLanguageTags("")
    }
}
