/*
 * Recognises the volume names of split archives with four regexes. It maps any volume to its set's
 * base name, its kind, its first volume or the full ordered list of volumes. The name-only methods
 * work on strings alone. firstVolume and allVolumes add disk lookups through sibling, which
 * tolerates case differences in real file names. volumeNames probes candidate names generated from
 * a counter until the predicate rejects one. The private static lambdas hold the counting, naming
 * and presence steps, and each is exposed by a public wrapper.
 */
package de.dalbevik.needafile.archive;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BodyBuilder;
import unnamed.CollectionUtils;
import unnamed.FunctionRef;
import unnamed.Iterables;
import unnamed.Lists;
import unnamed.Match;
import unnamed.MatchSource;
import unnamed.PartRegex;
import unnamed.RarVolumeFn;
import unnamed.Sequence;
import unnamed.SequenceUtils;
import unnamed.SevenZipPartFn;
import unnamed.SiblingPredicate;
import unnamed.StringFormatter;
import unnamed.StringMatchers;
import unnamed.Strings;
import unnamed.TransformSequence;
import unnamed.VolumeMatcherFn;
import unnamed.VolumeNameFn;

/**
 * The part files of a split / spanned archive. The volumes are one logical archive and must be
 * opened as a unit, anchored on the FIRST volume.
 */
public final class ArchiveVolumes {
    public static final ArchiveVolumes INSTANCE = new ArchiveVolumes();

    /**
     * Matches name.partN.rar with any digit count; group 1 is the base and group 2 the number, so
     * movie.part03.rar gives movie and 03.
     */
    private static final PartRegex RAR_PART = new PartRegex("^(.*)\\.part(\\d+)\\.rar$", 0);
    /**
     * Older rar continuation naming with a two-digit .rNN suffix; firstVolumeName maps such a set
     * to the plain .rar file.
     */
    private static final PartRegex RAR_OLD_PART = new PartRegex("^(.*)\\.r(\\d{2})$", 0);
    /**
     * 7-zip parts with exactly three digits, such as backup.7z.002.
     */
    private static final PartRegex SEVEN_ZIP_PART = new PartRegex("^(.*)\\.7z\\.(\\d{3})$", 0);
    /**
     * Zip split parts with two digits, whose set is anchored on the matching .zip.
     */
    private static final PartRegex ZIP_PART = new PartRegex("^(.*)\\.z(\\d{2})$", 0);

    private ArchiveVolumes() {}

    /** The base name if this path is a split-archive volume, else null. */
    public final String baseNameOfVolume(String path) {
        // Patterns are tried in a fixed order against the whole path, so the returned base keeps
        // any directory part: /d/movie.part2.rar gives /d/movie.
        Match rarPart = RAR_PART.find(path);
        String rarBase = rarPart != null ? (String) rarPart.getGroups().get(1) : null;
        if (rarBase != null) return rarBase;
        Match oldPart = RAR_OLD_PART.find(path);
        if (oldPart != null) return (String) oldPart.getGroups().get(1);
        Match sevenZipPart = SEVEN_ZIP_PART.find(path);
        String sevenZipBase = sevenZipPart != null ? (String) sevenZipPart.getGroups().get(1) : null;
        if (sevenZipBase != null) return sevenZipBase;
        Match zipPart = ZIP_PART.find(path);
        if (zipPart != null) return (String) zipPart.getGroups().get(1);
        return null;
    }

    /** The archive kind implied by a volume suffix (`.z01` → zip, `.7z.002` → 7-zip, `.rNN` → rar), or
     *  null when this isn't a split volume. The generic extension match sees `.zNN` as nothing, so
     *  {@link ArchiveKind.Companion#of} consults this first. */
    public final ArchiveKind kindOfVolume(String path) {
        // Tests only the text after the last slash, or the whole string when there is none.
        String name = Strings.substringAfterLast(path, '/', path);
        // .partN.rar is not checked here, because its .rar ending already resolves to RAR through
        // the extension table.
        if (RAR_OLD_PART.matches(name)) return ArchiveKind.RAR;
        if (SEVEN_ZIP_PART.matches(name)) return ArchiveKind.SEVEN_ZIP;
        if (ZIP_PART.matches(name)) return ArchiveKind.ZIP;
        return null;
    }

    /**
     * The whole part set as names, anchored on the FIRST volume. The predicate answers whether a
     * sibling name is reachable. Returns just the name when it isn't a known split-volume pattern.
     */
    public static List<String> volumeNames(String name, BodyBuilder<String, Boolean> predicate) {
        Match rar = RAR_PART.find(name);
        if (rar != null) {
            // Candidates keep the given name's digit width, so movie.part003.rar leads to part
            // numbers 1, 2 and onward, each padded to a width of three.
            int width = ((String) rar.getGroups().get(2)).length();
            TransformSequence rarNames = new TransformSequence((byte) 2, new RarVolumeFn((byte) 0, width, rar), SequenceUtils.generate(new FunctionRef((byte) 5), (Object) 1));
            // A gap before the given name ends the list early, and withGivenName makes up for that
            // by appending the name.
            List<String> rarVolumes = SequenceUtils.toList(new TransformSequence((byte) 1, new VolumeMatcherFn((byte) 0, predicate, name), rarNames));
            return withGivenName(rarVolumes, name);
        }
        Match seven = SEVEN_ZIP_PART.find(name);
        if (seven != null) {
            TransformSequence sevenZipNames = new TransformSequence((byte) 2, new SevenZipPartFn(seven, (byte) 17), SequenceUtils.generate(new FunctionRef((byte) 6), (Object) 1));
            List<String> sevenVolumes = SequenceUtils.toList(new TransformSequence((byte) 1, new VolumeMatcherFn((byte) 1, predicate, name), sevenZipNames));
            return withGivenName(sevenVolumes, name);
        }
        // A plain .rar counts as the first volume. The list starts with the name, then old-style
        // parts numbered from the seed 0: movie.rar, movie.r00, movie.r01, and so on while each is
        // present.
        if (StringMatchers.endsWith(name, ".rar", true)) {
            Sequence rarNumbers = SequenceUtils.generate(new FunctionRef((byte) 7), (Object) 0);
            return CollectionUtils.plusSequence(Lists.single(name), new TransformSequence((byte) 1, predicate, new TransformSequence((byte) 2, new VolumeNameFn(Strings.dropLast(4, name), (byte) 1), rarNumbers)));
        }
        // Likewise a .zip leads its set, followed by parts counted from 1. Here the predicate is
        // used directly, with no special case for the given name.
        if (StringMatchers.endsWith(name, ".zip", true)) {
            Sequence zipNumbers = SequenceUtils.generate(new FunctionRef((byte) 8), (Object) 1);
            return CollectionUtils.plusSequence(Lists.single(name), new TransformSequence((byte) 1, predicate, new TransformSequence((byte) 2, new VolumeNameFn(Strings.dropLast(4, name), (byte) 2), zipNumbers)));
        }
        // Any other name is returned alone, including a later .rNN or .zNN volume.
        return Lists.single(name);
    }

    /** The probed names, with the given name appended when the probe stopped before reaching it. */
    private static List<String> withGivenName(List<String> names, String name) {
        // Returns the probed list itself when it already holds the name; otherwise it returns a
        // copy with the name added last.
        if (names.contains(name)) {
            return names;
        }
        List<String> result = new ArrayList<>(names);
        result.add(name);
        return result;
    }

    /** Every volume of the set the file belongs to, as files next to it. */
    public static List<File> allVolumes(File file) {
        File parentFile = file.getParentFile();
        // A bare name with no directory cannot be probed, so it is returned alone.
        if (parentFile == null) {
            return Lists.single(file);
        }
        String name = file.getName();
        List<String> names = volumeNames(name, new SiblingPredicate(parentFile, (byte) 2));
        ArrayList<File> volumes = new ArrayList<>(Iterables.sizeOrDefault(names));
        for (String volumeName : names) {
            // Each name is resolved to the real file on disk so its casing is kept; a name with no
            // match still becomes a plain File in the directory.
            File volume = INSTANCE.sibling(parentFile, volumeName);
            if (volume == null) {
                volume = new File(parentFile, volumeName);
            }
            volumes.add(volume);
        }
        return volumes;
    }

    /** The first volume of the set the file belongs to, or the file itself when there is none. */
    public static File firstVolume(File file) {
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            String name = file.getName();
            // Example: movie.r05 gives movie.rar and data.z02 gives data.zip; a name that already
            // is the first volume gives null, and the file itself is returned.
            String firstName = firstVolumeName(name);
            if (firstName != null) {
                File first = INSTANCE.sibling(parentFile, firstName);
                // If the first volume is not on disk, the given file is returned instead.
                if (first != null) {
                    return first;
                }
            }
        }
        return file;
    }

    /** The name of the set's first volume, or null when the name is not a later volume. */
    public static String firstVolumeName(String name) {
        Match rar = RAR_PART.find(name);
        if (rar != null) {
            Object base = rar.getGroups().get(1);
            // Pads the digit 1 to the width captured from the given name, so the first volume's
            // number has the same length.
            String number = Strings.padStart(((String) rar.getGroups().get(2)).length(), "1");
            String first = base + ".part" + number + ".rar";
            // When the name already is part 1, matched ignoring case, the method falls through to
            // null and does not try the other patterns.
            if (!first.equalsIgnoreCase(name)) {
                return first;
            }
        } else {
            Match oldPart = RAR_OLD_PART.find(name);
            if (oldPart != null) {
                // Any .rNN, including .r00, maps to the plain .rar as the first volume.
                return oldPart.getGroups().get(1) + ".rar";
            }
            Match seven = SEVEN_ZIP_PART.find(name);
            if (seven != null) {
                String first = seven.getGroups().get(1) + ".7z.001";
                // backup.7z.003 gives backup.7z.001, while backup.7z.001 itself gives null.
                if (!first.equalsIgnoreCase(name)) {
                    return first;
                }
            } else {
                Match zip = ZIP_PART.find(name);
                if (zip != null) {
                    return zip.getGroups().get(1) + ".zip";
                }
            }
        }
        return null;
    }

    /** The named file in the directory, else a file there whose name matches it ignoring case. */
    private final File sibling(File dir, String name) {
        // The exact name is tried first, so the directory is listed only when that file is
        // missing.
        File exact = new File(dir, name);
        if (exact.exists()) {
            return exact;
        }
        // listFiles returns null when dir is not a directory or an I/O error occurs; the lookup
        // then reports no match.
        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            for (File candidate : listFiles) {
                // Returns the first hit in the order that listFiles gives.
                if (StringMatchers.equalsIgnoreCase(candidate.getName(), name)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    private static final boolean allVolumes$lambda$0(File dir, String name) {
        return INSTANCE.sibling(dir, name) != null;
    }

    private static final Integer volumeNames$lambda$0$0(int index) {
        return index + 1;
    }

    private static final String volumeNames$lambda$0$1(MatchSource source, int width, int index) {
        Object base = ((Match) source).getGroups().get(1);
        // Uses the width taken from the given name, so every candidate has the same digit count.
        String number = Strings.padStart(width, String.valueOf(index));
        return base + ".part" + number + ".rar";
    }

    private static final boolean volumeNames$lambda$0$2(String original, BodyBuilder exists, String candidate) {
        // The given name counts as present without a disk check, so the probe does not stop at it.
        return candidate.equalsIgnoreCase(original) || (Boolean) exists.invoke(candidate);
    }

    private static final Integer volumeNames$lambda$1$0(int index) {
        return index + 1;
    }

    private static final String volumeNames$lambda$1$1(MatchSource source, int index) {
        Object base = ((Match) source).getGroups().get(1);
        // 7-zip numbers are always padded to three, matching the three digits in the pattern.
        String number = Strings.padStart(3, String.valueOf(index));
        return base + ".7z." + number;
    }

    private static final boolean volumeNames$lambda$1$2(String original, BodyBuilder exists, String candidate) {
        return candidate.equalsIgnoreCase(original) || (Boolean) exists.invoke(candidate);
    }

    private static final Integer volumeNames$lambda$2(int index) {
        return index + 1;
    }

    private static final String volumeNames$lambda$3(String base, int index) {
        // Builds base.rNN from the name with its four-character .rar ending removed, padding the
        // counter to two.
        return StringFormatter.joinParts(base, ".r", Strings.padStart(2, String.valueOf(index)));
    }

    private static final Integer volumeNames$lambda$4(int index) {
        return index + 1;
    }

    private static final String volumeNames$lambda$5(String base, int index) {
        // Builds base.zNN the same way for zip parts, whose counter starts at 1.
        return StringFormatter.joinParts(base, ".z", Strings.padStart(2, String.valueOf(index)));
    }

    public static Integer nextRarOldPartIndex(int index) {
        return volumeNames$lambda$2(index);
    }

    public static boolean isRarPartPresent(String original, BodyBuilder exists, String candidate) {
        return volumeNames$lambda$0$2(original, exists, candidate);
    }

    public static Integer nextRarPartIndex(int index) {
        return volumeNames$lambda$0$0(index);
    }

    public static String sevenZipPartName(Match match, int index) {
        return volumeNames$lambda$1$1(match, index);
    }

    public static String rarPartName(Match match, int width, int index) {
        return volumeNames$lambda$0$1(match, width, index);
    }

    public static boolean isSevenZipPartPresent(String original, BodyBuilder exists, String candidate) {
        return volumeNames$lambda$1$2(original, exists, candidate);
    }

    public static Integer nextSevenZipPartIndex(int index) {
        return volumeNames$lambda$1$0(index);
    }

    public static String zipPartName(int index, String base) {
        return volumeNames$lambda$5(base, index);
    }

    public static boolean hasSibling(File dir, String name) {
        return allVolumes$lambda$0(dir, name);
    }

    public static Integer nextZipPartIndex(int index) {
        return volumeNames$lambda$4(index);
    }

    public static String rarOldPartName(int index, String base) {
        return volumeNames$lambda$3(base, index);
    }
}
