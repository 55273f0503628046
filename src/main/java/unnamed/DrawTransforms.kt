package unnamed

/** The end of DrawScope.withTransform under another name of the lowered code (DrawUtils holds it). */
object DrawTransforms {
    @JvmStatic
    fun restore(context: DrawContext, previousSize: Long) = DrawUtils.restoreCanvas(context, previousSize)
}
