package unnamed

/**
 * Stands for Material's MaterialColorUtilitiesHelper: a maps the app's Material colour resources
 * (material_personalized_color_*) to the dynamic colours they take. This app declares none of
 * them (its screens are Compose and read the Compose theme), so no resource is overridden.
 */
object ah3 {
    @JvmField
    val a: Map<Int, af1> = emptyMap()
}
