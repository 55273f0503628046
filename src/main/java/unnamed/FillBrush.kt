package unnamed

/** Fill (SolidColor(color)) under TransferConflictPromptKt's name: the same fill as [SolidFill]. */
class FillBrush(color: Long) : SolidFill(color)
