package unnamed

/** Stands for Material Components' DynamicColors.DeviceSupportCondition: a() tells whether the device supports dynamic colour. */
fun interface df1 {
    fun a(): Boolean
}
