package unnamed

/** Stands for Material's TonalPalette as the view theme reads it: a the hue, b the chroma. */
class ya6(@JvmField val a: Double, @JvmField val b: Double)
