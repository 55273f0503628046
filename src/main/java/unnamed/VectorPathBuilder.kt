package unnamed

/** The vector PathBuilder under TransferConflictPromptKt's name: the same path as [VectorPath]. */
class VectorPathBuilder : VectorPath()
