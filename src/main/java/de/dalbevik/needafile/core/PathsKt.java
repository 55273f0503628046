package de.dalbevik.needafile.core;

import android.os.StatFs;
import android.webkit.MimeTypeMap;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.Iterables;
import unnamed.MapUtils;
import unnamed.MimeEntry;
import unnamed.Regex;
import unnamed.StringPredicates;
import unnamed.StringUtils;

public final class PathsKt {
    public static final String ANY_MIME_TYPE = "*/*";

    private static final Regex DIACRITICS = new Regex("\\p{InCombiningDiacriticalMarks}+");

    private static final char[] INVALID_FILENAME_CHARS =
            new char[] {'/', '\n', '\r', '\t', '\u0000', '`', '?', '*', '\\', '<', '>', '|', '\"', ':'};

    private static final String[] PHOTO_EXTENSIONS =
            new String[] {
                ".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp", ".heic", ".heif", ".avif", ".jxl", ".svg", ".dng",
                ".raw", ".tif", ".tiff"
            };

    private static final String[] VIDEO_EXTENSIONS =
            new String[] {
                ".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp", ".ts", ".mpg", ".mpeg", ".wmv"
            };

    private static final String[] AUDIO_EXTENSIONS =
            new String[] {
                ".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac", ".m4b", ".amr", ".mid", ".midi",
                ".ape", ".oga"
            };

    private static final Map<String, String> EXTRA_MIME_TYPES =
            MapUtils.mapOf(new MimeEntry[] {
                new MimeEntry("7z", "application/x-7z-compressed"),
                new MimeEntry("rar", "application/vnd.rar"),
                new MimeEntry("gz", "application/gzip"),
                new MimeEntry("tgz", "application/gzip"),
                new MimeEntry("bz2", "application/x-bzip2"),
                new MimeEntry("xz", "application/x-xz"),
                new MimeEntry("lzma", "application/x-lzma"),
                new MimeEntry("z", "application/x-compress"),
                new MimeEntry("iso", "application/x-iso9660-image"),
                new MimeEntry("cab", "application/vnd.ms-cab-compressed"),
                new MimeEntry("arj", "application/x-arj"),
                new MimeEntry("lzh", "application/x-lzh-compressed"),
                new MimeEntry("lha", "application/x-lha"),
                new MimeEntry("cpio", "application/x-cpio"),
                new MimeEntry("rpm", "application/x-rpm"),
                new MimeEntry("deb", "application/vnd.debian.binary-package"),
                new MimeEntry("chm", "application/vnd.ms-htmlhelp"),
                new MimeEntry("xar", "application/x-xar"),
                new MimeEntry("wim", "application/x-ms-wim"),
                new MimeEntry("md", "text/markdown"),
                new MimeEntry("markdown", "text/markdown"),
                new MimeEntry("csv", "text/csv"),
                new MimeEntry("tsv", "text/tab-separated-values"),
                new MimeEntry("json", "application/json"),
                new MimeEntry("log", "text/plain"),
                new MimeEntry("ini", "text/plain"),
                new MimeEntry("conf", "text/plain"),
                new MimeEntry("cfg", "text/plain"),
                new MimeEntry("yml", "text/plain"),
                new MimeEntry("yaml", "text/plain"),
                new MimeEntry("toml", "text/plain"),
                new MimeEntry("properties", "text/plain"),
                new MimeEntry("kt", "text/plain"),
                new MimeEntry("kts", "text/plain"),
                new MimeEntry("gradle", "text/plain"),
                new MimeEntry("sh", "text/x-sh"),
                new MimeEntry("py", "text/x-python"),
                new MimeEntry("heic", "image/heic"),
                new MimeEntry("heif", "image/heif"),
                new MimeEntry("avif", "image/avif"),
                new MimeEntry("jxl", "image/jxl"),
                new MimeEntry("opus", "audio/ogg"),
                new MimeEntry("apk", "application/vnd.android.package-archive")
            });

    public static final boolean areDigitsOnly(String str) {
        if (str.length() <= 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch < '0' || ch > '9') {
                return false;
            }
        }
        return true;
    }

    public static final long getAvailableStorageB(String str) {
        try {
            return new StatFs(str).getAvailableBytes();
        } catch (IllegalArgumentException unused) {
            return -1;
        }
    }

    public static final String getCommonMimeType(List<String> list) {
        String mimeType;
        ArrayList mimeTypes = new ArrayList(Iterables.sizeOrDefault(list));
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String current = getMimeType(iterator.next());
            if (current.length() == 0) {
                current = ANY_MIME_TYPE;
            }
            mimeTypes.add(current);
        }
        List distinct = CollectionUtils.distinct(mimeTypes);
        if (distinct.size() == 1) {
            return (String) CollectionUtils.single(distinct);
        }
        ArrayList mediaTypes = new ArrayList(Iterables.sizeOrDefault(distinct));
        Iterator distinctIterator = distinct.iterator();
        while (distinctIterator.hasNext()) {
            String str = (String) distinctIterator.next();
            mediaTypes.add(StringUtils.substringBefore(str, '/', str));
        }
        if (CollectionUtils.distinct(mediaTypes).size() == 1) {
            mimeType = (String) CollectionUtils.single(CollectionUtils.distinct(mediaTypes));
            return StringUtils.substringBefore(mimeType, '/', mimeType) + "/*";
        }
        return ANY_MIME_TYPE;
    }

    public static final String getFilenameExtension(String str) {
        return StringUtils.substringAfterLast(str, '.', str);
    }

    public static final String getFilenameFromPath(String str) {
        return StringUtils.substringAfterLast(str, '/', str);
    }

    public static final String getMimeType(String str) {
        String filenameFromPath = getFilenameFromPath(str);
        String extension = StringUtils.substringAfterLast(filenameFromPath, '.', "");
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        if (lowerCase.length() == 0) {
            return "";
        }
        String extraType = EXTRA_MIME_TYPES.get(lowerCase);
        if (extraType != null) {
            return extraType;
        }
        String fromSystem = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase);
        return fromSystem == null ? "" : fromSystem;
    }

    public static final String getParentPath(String str) {
        int index = StringUtils.lastIndexOf(str, '/', 0, 6);
        if (index < 0) {
            return str;
        }
        return str.substring(0, index);
    }

    public static final boolean isAValidFilename(String str) {
        char[] invalidChars = INVALID_FILENAME_CHARS;
        for (int i = 0; i < str.length(); i++) {
            if (ArrayUtils.contains(invalidChars, str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isAudioFast(String str) {
        String[] extensions = AUDIO_EXTENSIONS;
        for (String extension : extensions) {
            if (StringPredicates.endsWith(str, extension, true)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isImageFast(String str) {
        String[] extensions = PHOTO_EXTENSIONS;
        for (String extension : extensions) {
            if (StringPredicates.endsWith(str, extension, true)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isPathInHiddenFolder(String str) {
        List<String> segments =
                CollectionUtils.toList(CollectionUtils.drop(1, StringUtils.split(str, new char[]{'/'}, 0, 6)));
        if (!segments.isEmpty()) {
            for (String segment : segments) {
                if (segment.length() > 1 && StringUtils.startsWith(segment, '.') && !segment.equals("..")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isVideoFast(String str) {
        String[] extensions = VIDEO_EXTENSIONS;
        for (String extension : extensions) {
            if (StringPredicates.endsWith(str, extension, true)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isZipFile(String str) {
        return StringPredicates.endsWith(str, ".zip", true);
    }

    public static final String withoutAccents(String str) {
        String normalize = Normalizer.normalize(str, Normalizer.Form.NFD);
        return DIACRITICS.c.matcher(normalize).replaceAll("");
    }
}
