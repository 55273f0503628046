package de.dalbevik.needafile.archive

/** Reads what [ArchiveInspector] can tell about the opened archive. */
internal suspend fun inspectArchive(opened: ReceivedArchive) =
    ArchiveInspector.inspect(opened.path)
