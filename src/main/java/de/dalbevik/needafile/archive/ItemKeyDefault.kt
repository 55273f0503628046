/*
 * Key function that returns null for every item passed to it.
 */
package de.dalbevik.needafile.archive

import unnamed.c82

object ItemKeyDefault : c82<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
