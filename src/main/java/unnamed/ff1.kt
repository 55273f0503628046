package unnamed

/**
 * Stands for Material Components' DynamicColorsOptions and its Builder (one name in the obfuscated
 * build): a is the content-based seed colour, null for the wallpaper colours.
 */
class ff1() {
    @JvmField
    var a: Int? = null

    /** The options built from [builder]. */
    constructor(builder: ff1) : this() {
        a = builder.a
    }
}
