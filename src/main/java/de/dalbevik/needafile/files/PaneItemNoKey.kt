/*
 * Returns null for any argument, so no item gets a distinct type.
 */
package de.dalbevik.needafile.files

/** The default content type: none for every item, as one shared instance. */
public object PaneItemNoKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
