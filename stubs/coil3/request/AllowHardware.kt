// Stands in for coil3's Android-only ImageRequest.Builder.allowHardware: the JVM has no hardware
// bitmaps, so every request already decodes into memory the app can read.
package coil3.request

fun ImageRequest.Builder.allowHardware(enable: Boolean): ImageRequest.Builder = this
