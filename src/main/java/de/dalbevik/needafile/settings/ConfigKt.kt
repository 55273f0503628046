/*
 * How the code reaches the settings: getConfig(context) from Java and Kotlin, context.config and
 * context.getConfig() from Kotlin. All of them give the one Config of the application.
 */
@file:JvmName("ConfigKt")

package de.dalbevik.needafile.settings

import android.content.Context

private var shared: Config? = null

fun getConfig(context: Context): Config {
    val application = context.applicationContext ?: context
    return shared?.takeIf { it.context === application } ?: Config(application).also { shared = it }
}

@JvmName("configOf")
fun Context.getConfig(): Config = getConfig(this)

val Context.config: Config
    @JvmName("config") get() = getConfig(this)
