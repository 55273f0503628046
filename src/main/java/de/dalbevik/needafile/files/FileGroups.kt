/*
 * Splits a flat file listing into labelled sections for display: folders first, then files
 * bucketed by date period, initial letter, size band or file category. groupEntries asks
 * slotFunction for a per-entry classifier, collects files into buckets in first-seen order, then
 * orders the buckets by each slot's rank and reverses them when the sort direction runs against
 * the rank order. dateSlots computes its period boundaries once from nowMillis, so each entry is
 * classified with plain comparisons. fileCategory is the same classifier TYPE grouping uses.
 */
package de.dalbevik.needafile.files

import android.content.Context
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.getMimeType
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Sort-mode bits used to orient date/name/size ordering. */
private const val SORT_BY_DATE = 0x2
private const val SORT_BY_SIZE = 0x4
private const val SORT_BY_NAME = 0x1
/**
 * The descending flag is combined with one of the field bits above, so the direction and the
 * sorted field are read independently.
 */
private const val SORT_DESCENDING = 0x400

// Keys + ranks (lower rank sorts earlier).
const val FOLDERS_KEY = "folders"
/**
 * Digits (-2) sort before symbols (-1), and both come before letter slots, whose rank is the
 * letter's char code, such as 65 for 'A'.
 */
private const val DIGITS_RANK = -2L
private const val SYMBOLS_RANK = -1L
/**
 * Month slots start at 1000 so they follow the today, yesterday, week and month slots (ranks 0 to
 * 3).
 */
private const val MONTH_RANK = 1_000L
private const val MONTHS = 12

/**
 * Splits a listing into grouped sections. Folders are always pinned in their own leading
 * section; files are bucketed by [by] and the buckets are ordered by their slot rank,
 * reversed when [sortMode] asks for the opposite direction.
 */
internal fun groupEntries(
    context: Context,
    flat: List<FileEntry>,
    by: GroupBy,
    sortMode: Int,
    nowMillis: Long = System.currentTimeMillis(),
): List<EntryGroup> {
    // Folders keep their incoming order and are never bucketed.
    val folders = flat.filter { it.isDirectory }
    // Insertion order is kept, so buckets with equal rank stay in the order their first entry
    // appeared.
    val buckets = LinkedHashMap<Slot, MutableList<FileEntry>>()
    val slotOf = slotFunction(context, by, nowMillis)
    val files = flat.filterNot { it.isDirectory }
    for (entry in files) buckets.getOrPut(slotOf(entry)) { mutableListOf() }.add(entry)

    // Groups sort by rank; when the sort runs the other way the groups are reversed,
    // except the "No date" group (infinite rank), which always stays at the bottom.
    val descending = sortMode and SORT_DESCENDING != 0
    // Reversal only happens when the active sort field matches the grouping. Date ranks put newest
    // first, so an ascending date sort reverses them. Letter ranks run A to Z, so a descending
    // name sort reverses them. TYPE and NONE are never reversed.
    val reverse = when (by) {
        GroupBy.DATE -> sortMode and SORT_BY_DATE != 0 && !descending
        GroupBy.SIZE -> sortMode and SORT_BY_SIZE != 0 && !descending
        GroupBy.NAME -> sortMode and SORT_BY_NAME != 0 && descending
        else -> false
    }
    // sortedWith is stable, so ties in rank keep bucket insertion order.
    var ordered: List<Slot> = buckets.keys.sortedWith(Comparator { a, b -> a.rank.compareTo(b.rank) })
    if (reverse) {
        // Only the date "No date" slot uses Long.MAX_VALUE, so this split leaves every other
        // grouping fully reversed.
        val head = ordered.filter { it.rank != Long.MAX_VALUE }.reversed()
        val tail = ordered.filter { it.rank == Long.MAX_VALUE }
        ordered = head + tail
    }
    val sections = ordered.map { slot ->
        EntryGroup(slot.key, slot.label, buckets.getValue(slot))
    }
    // No folder section is emitted when there are no folders.
    if (folders.isEmpty()) return sections
    return listOf(EntryGroup(FOLDERS_KEY, context.getString(R.string.group_folders), folders)) + sections
}

/** Date periods: today / yesterday / this week / this month / months of this year / older years. */
private fun dateSlots(context: Context, nowMillis: Long): (FileEntry) -> Slot {
    // Midnight of nowMillis in the default time zone is the base for every boundary below.
    val startOfToday = Calendar.getInstance().apply {
        timeInMillis = nowMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val startOfTodayMillis = startOfToday.timeInMillis
    // Each boundary is taken from a clone so that startOfToday itself stays at midnight.
    val startOfYesterdayMillis = (startOfToday.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
    val startOfThisWeekMillis = (startOfToday.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }.timeInMillis
    // The locale's week start can land after "today": snap it back a week so
    // "This week" covers only days up to today.
    val anchoredThisWeekMillis = if (startOfThisWeekMillis > startOfTodayMillis) {
        startOfThisWeekMillis - WEEK_MS
    } else {
        startOfThisWeekMillis
    }
    val startOfThisMonthMillis = (startOfToday.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    // A month slot is identified by its index on the absolute month line (year*12 + month).
    // Months of the current year keep their own slot; older files collapse into whole-year slots.
    val thisYear = startOfToday.get(Calendar.YEAR)
    // For example, with today in the third month (MONTH 2), a first-month file gets rank 1000 + 2
    // = 1002, and last month gets 1001.
    val thisMonthIndex = thisYear * MONTHS + startOfToday.get(Calendar.MONTH)

    // One format and one calendar are reused for every entry.
    val monthFormat = SimpleDateFormat("LLLL yyyy", Locale.getDefault())
    // The returned lambda mutates this shared calendar, so it must not be called from several
    // threads at once.
    val calendar = Calendar.getInstance()
    return { entry ->
        val t = entry.modified
        // A zero or negative modification time counts as unknown and always lands in the last
        // group.
        if (t <= 0L) {
            Slot("none", context.getString(R.string.group_no_date), Long.MAX_VALUE)
        } else if (t >= startOfTodayMillis) {
            Slot("today", context.getString(R.string.group_today), 0L)
        } else if (t >= startOfYesterdayMillis) {
            Slot("yesterday", context.getString(R.string.group_yesterday), 1L)
        } else if (t >= anchoredThisWeekMillis) {
            Slot("week", context.getString(R.string.group_this_week), 2L)
        } else if (t >= startOfThisMonthMillis) {
            Slot("month", context.getString(R.string.group_this_month), 3L)
        } else {
            calendar.timeInMillis = t
            val year = calendar.get(Calendar.YEAR)
            // Older years rank from 1024 upward: (thisYear - year) * 12 + 1012. This keeps them
            // past every month rank (at most 1011), and two years back gives 1036.
            if (year == thisYear) {
                val monthIndex = year * MONTHS + calendar.get(Calendar.MONTH)
                val label = monthFormat.format(Date(t))
                    .replaceFirstChar { it.titlecase(Locale.getDefault()) }
                Slot("m$monthIndex", label, MONTH_RANK + (thisMonthIndex - monthIndex))
            } else {
                // Whole years rank after all of this year's months; older years rank further down.
                Slot("y$year", "$year", (thisYear - year) * MONTHS + (MONTH_RANK + MONTHS))
            }
        }
    }
}

/** Initial A–Z (diacritics stripped), with digits first and symbols next. */
private fun letterSlot(context: Context, name: String): Slot {
    // An empty name falls into the symbols group.
    val first = name.firstOrNull()
    return when {
        first == null -> Slot("#", context.getString(R.string.group_symbols), SYMBOLS_RANK)

        first.isDigit() -> Slot("0", context.getString(R.string.group_digits), DIGITS_RANK)

        // isLetter accepts any script, so non-Latin initials get their own slots, ranked by char
        // code after the Latin letters.
        first.isLetter() -> {
            // Decompose so accented letters group under their base letter.
            val letter = Normalizer.normalize(first.toString(), Normalizer.Form.NFD)
                .first()
                .uppercaseChar()
            // uppercaseChar makes 'a' and 'A' share one slot. NFD splits 'É' into 'E' plus an
            // accent, so 'É' groups under 'E'.
            Slot(letter.toString(), letter.toString(), letter.code.toLong())
        }

        else -> Slot("#", context.getString(R.string.group_symbols), SYMBOLS_RANK)
    }
}

/**
 * Fixed 604,800,000 ms week used to step the week start back.
 */
private const val WEEK_MS = 7L * 24 * 60 * 60 * 1000

private val DOCUMENT_EXTENSIONS = setOf(
    "pdf",
    "doc",
    "docx",
    "odt",
    "rtf",
    "epub",
    "md",
    "txt",
    "xls",
    "xlsx",
    "ods",
    "csv",
    "tsv",
    "ppt",
    "pptx",
    "odp",
    "key",
    "html",
    "htm",
    "json",
    "xml",
)
private val ARCHIVE_EXTENSIONS = setOf(
    "zip",
    "7z",
    "rar",
    "tar",
    "gz",
    "tgz",
    "bz2",
    "tbz2",
    "xz",
    "txz",
    "zst",
    "lzma",
    "z",
    "cab",
    "iso",
    "jar",
)

/**
 * Maps a name to a [FileCategory]: APPS, ARCHIVES and DOCUMENTS by extension, everything
 * else by the top-level part of its MIME type (text counts as DOCUMENTS), falling back to OTHER.
 */
internal fun fileCategory(name: String): FileCategory {
    // The extension is lowercased so "PDF" and "pdf" match alike. Names without a dot match none
    // of the extension sets and go to the MIME lookup.
    val type = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
    if (type == "apk" || type == "apks" || type == "xapk") return FileCategory.APPS
    if (type in ARCHIVE_EXTENSIONS) return FileCategory.ARCHIVES
    // Extension checks win over MIME, so json, xml and csv count as documents regardless of their
    // MIME type.
    if (type in DOCUMENT_EXTENSIONS) return FileCategory.DOCUMENTS
    return when (getMimeType(name).substringBefore('/')) {
        "image" -> FileCategory.IMAGES
        "video" -> FileCategory.VIDEOS
        "audio" -> FileCategory.AUDIO
        "text" -> FileCategory.DOCUMENTS
        else -> FileCategory.OTHER
    }
}

private fun slotFunction(
    context: Context,
    by: GroupBy,
    nowMillis: Long,
): (FileEntry) -> Slot = when (by) {
    GroupBy.DATE -> dateSlots(context, nowMillis)

    GroupBy.NAME -> { entry -> letterSlot(context, entry.name) }

    GroupBy.SIZE -> { entry ->
        // Unknown size (size < 0) goes into the small group.
        val group = if (entry.size < 0L) {
            SizeGroup.SMALL
        } else {
            // Groups are tested in declaration order and the first whose above threshold the size
            // exceeds wins. first throws if none matches.
            SizeGroup.entries.first { entry.size > it.above }
        }
        // Rank is the enum ordinal, so size sections follow SizeGroup declaration order.
        Slot(group.name, context.getString(group.label), group.ordinal.toLong())
    }

    GroupBy.TYPE -> { entry ->
        val category = fileCategory(entry.name)
        // Category sections likewise follow FileCategory declaration order.
        Slot(category.name, context.getString(category.label), category.ordinal.toLong())
    }

    // Every file shares one unlabelled bucket.
    GroupBy.NONE -> { _ -> Slot("", "", 0L) }
}
