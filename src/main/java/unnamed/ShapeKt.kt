package unnamed

/** androidx.compose.foundation.shape.RoundedCornerShapeKt under the lowered code's name (sizes in dp). */
object ShapeKt {
    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun roundedCornerShape(radius: Float): RoundedShape = RoundedShapes.rounded(radius)
}
