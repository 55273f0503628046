package unnamed

/** A pair of boxed colours (container and content), as the lowered code makes it. */
class ColorPair(@JvmField val first: ColorValue, @JvmField val second: ColorValue)
