/*
 * The toasts of Messages.kt in the plain-function form that several Kotlin callers use
 * (toast(context, ...), showError(context, ...)).
 */
@file:JvmName("MessagesFaces")

package de.dalbevik.needafile.core

import android.content.Context
import android.widget.Toast

fun toast(context: Context, msg: String, length: Int = Toast.LENGTH_SHORT) = context.toast(msg, length)

fun toast(context: Context, id: Int, length: Int = Toast.LENGTH_SHORT) = context.toast(id, length)

fun showError(context: Context, msg: String) = context.showError(msg)
