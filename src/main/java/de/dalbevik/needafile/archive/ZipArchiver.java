/*
 * Builds a zip archive from files and directories, optionally split into parts and
 * password-encrypted. create walks each input top-down and uses relativeEntry to turn every
 * visited path into an Entry, with a '/'-separated path relative to the input's parent. It then
 * totals files and bytes and streams each entry through ZipOutput, polling the cancel callback and
 * reporting TransferProgress. On any failure it deletes the output and its split parts and
 * rethrows the original throwable without wrapping. Each entry's ZipParameters come from
 * folderParameters for directories and from parameters for files.
 */
package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.remote.TransferCancelledException;
import de.dalbevik.needafile.transfer.TransferProgress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.BodyBuilder;
import unnamed.CollectionUtils;
import unnamed.Counts;
import unnamed.EntryWalker;
import unnamed.ListsHelper;
import unnamed.Logger;
import unnamed.MappingSequence;
import unnamed.NullaryCallback;
import unnamed.Objects2;
import unnamed.ParsedPath;
import unnamed.PathNormalizer;
import unnamed.PathParser;
import unnamed.Sequences;
import unnamed.SplitOutputStream;
import unnamed.StreamHelper;
import unnamed.WalkDirection;
import unnamed.ZipOutput;
import unnamed.ZipParameters;

public final class ZipArchiver {

    /**
     * 256 KiB (262144 bytes), one buffer shared across all file reads in a create call.
     */
    private static final int BUFFER_SIZE = 256 * 1024;

    public static final ZipArchiver INSTANCE = new ZipArchiver();

    private ZipArchiver() {
    }

    /**
     * Pairs a source file with its path inside the archive.
     */
    public static final class Entry {
        private final File file;
        private final String pathInArchive;

        public Entry(File file, String pathInArchive) {
            this.file = file;
            this.pathInArchive = pathInArchive;
        }

        public File getFile() {
            return file;
        }

        public String getPathInArchive() {
            return pathInArchive;
        }
    }

    public static Entry relativeEntry(File basePath, File path) {
        Objects.requireNonNull(basePath);
        Objects.requireNonNull(path);
        ParsedPath pathComponents = PathNormalizer.normalize(PathParser.parse(path));
        List segments = pathComponents.segments;
        ParsedPath baseComponents = PathNormalizer.normalize(PathParser.parse(basePath));
        List baseSegments = baseComponents.segments;

        // Stays null when no relative path from basePath to path exists.
        String relativePath = null;
        // For base /a/b and path /a/c/d, common is 1. The loop appends "..", and the rest [c, d]
        // follows after a separator, giving "../c/d". For base /x and path /x/y/z the result is
        // "y/z".
        sameRoot:
        if (pathComponents.root.equals(baseComponents.root)) {
            int baseSize = baseSegments.size();
            int size = segments.size();
            int min = Math.min(size, baseSize);
            int common;
            // Counts the leading segments the two normalized paths share.
            for (common = 0; common < min && Objects2.areEqual(segments.get(common), baseSegments.get(common)); common++) {
            }
            StringBuilder builder = new StringBuilder();
            // Step up out of the base directories that are not shared; a ".." segment there cannot be undone.
            for (int i = baseSize - 1; i >= common; i--) {
                if (Objects2.areEqual(((File) baseSegments.get(i)).getName(), "..")) {
                    break sameRoot;
                }
                builder.append("..");
                if (i != common) {
                    builder.append(File.separatorChar);
                }
            }
            // The separator goes in only when ".." parts were written before the remaining
            // segments.
            if (common < size) {
                if (common < baseSize) {
                    builder.append(File.separatorChar);
                }
                List rest = CollectionUtils.drop(common, segments);
                String separator = File.separator;
                CollectionUtils.joinTo(rest, builder, separator, null, 124);
            }
            relativePath = builder.toString();
        }
        // Reached with null when the roots differ or when the base keeps a ".." beyond the shared
        // prefix.
        if (relativePath == null) {
            throw new IllegalArgumentException("this and base files have different roots: " + path + " and " + basePath + ".");
        }

        var relativePathString = new File(relativePath).getPath();
        String zipPathString;

        // Zip entry names use '/', so platform separators are converted; for example "..\c"
        // becomes "../c".
        if (File.separatorChar != '/') {
            zipPathString = relativePathString.replace(File.separatorChar, '/');
        } else {
            zipPathString = relativePathString;
        }

        return new Entry(path, zipPathString);
    }

    public void create(List<? extends File> inputs, CompressRequest request, NullaryCallback cancel, BodyBuilder onProgress) {
        try {
            File outFile = new File(request.getDestination());

            // Split archives need a writable destination directory and readable inputs.
            Long partSize = request.getPartSize();
            // Only split output runs this check. A parent directory that is missing or not
            // writable, or any unreadable input, fails before any file is created.
            if (partSize != null && !(outFile.getParentFile() != null && outFile.getParentFile().canWrite()
                    && (inputs.isEmpty() || allReadable(inputs)))) {
                throw new ArchiveException(R.string.archive_split_needs_file_access, new Object[0], null);
            }

            List<Entry> entries = new ArrayList<>();
            for (File input : inputs) {
                // Paths are made relative to the input's parent, so the input's own name becomes
                // the top-level name in the archive. An input with no parent is its own base.
                File basePath = input.getParentFile() != null ? input.getParentFile() : input;

                ListsHelper.addAll(entries,
                        Sequences.toList(new MappingSequence((byte) 2,
                                (BodyBuilder) file -> relativeEntry(basePath, (File) file),
                                new EntryWalker(input, WalkDirection.TOP_DOWN, null))));
            }

            // Only regular files count. The counter is checked for wrapping past
            // Integer.MAX_VALUE.
            int totalFiles = 0;
            for (Entry entry : entries) {
                if (entry.getFile().isFile()) {
                    totalFiles++;
                    if (totalFiles < 0) Counts.throwCountOverflow();
                }
            }
            // Clamped to 1, so an input set with only directories still reports a nonzero total.
            if (totalFiles < 1) totalFiles = 1;

            long totalBytes = 0;
            for (Entry entry : entries) {
                // Directories add 0; only regular file lengths make up the byte total.
                totalBytes += entry.getFile().isFile() ? entry.getFile().length() : 0L;
            }

            OutputStream zipOutputStream;

            if (partSize != null) {
                var stream = new SplitOutputStream();
                long splitLength = partSize;
                stream.helper = new StreamHelper((byte) 29);

                // A part size from 0 to 65535 bytes logs a warning and throws without writing an
                // archive; negative sizes pass this check.
                if (splitLength >= 0 && splitLength < 65536) {
                    Logger.warn("split length less than minimum allowed split length of 65536 Bytes");
                    throw new IllegalArgumentException("split length less than minimum allowed split length of 65536 Bytes");
                }
                // The split stream writes its first part to outFile itself, starting at part 0
                // with nothing written.
                stream.output = new RandomAccessFile(outFile, "rw");
                stream.baseFile = outFile;
                stream.splitLength = splitLength;
                stream.currentSplit = 0;
                stream.bytesWritten = 0L;

                zipOutputStream = stream;
            } else {
                zipOutputStream = new FileOutputStream(outFile);
            }

            try {
                // With no password, ZipOutput gets null instead of a char array.
                var outputStream = request.getPassword() != null
                        ? new ZipOutput(zipOutputStream, request.getPassword().toCharArray())
                        : new ZipOutput(zipOutputStream, null);
                var buffer = new byte[BUFFER_SIZE];

                int processedFiles = 0;
                long processedBytes = 0;

                for (Entry entry : entries) {
                    // Cancellation is checked before every entry, directories included.
                    if ((Boolean) cancel.invoke()) throw new TransferCancelledException();
                    File file = entry.getFile();

                    if (file.isDirectory()) {
                        // Directory entries get a trailing "/" and no data, and they do not count
                        // toward processedFiles.
                        outputStream.putNextEntry(folderParameters(entry.getPathInArchive() + "/", file.lastModified()));
                        outputStream.closeEntry();
                        continue;
                    } else {
                        ++processedFiles;
                    }

                    // Reported before any of the file's bytes are written, so processedBytes still
                    // holds the total of earlier files.
                    onProgress.invoke(new TransferProgress(Objects.requireNonNull(file.getName()),
                            processedFiles, totalFiles, processedBytes, totalBytes, 0));

                    outputStream.putNextEntry(parameters(request, entry.getPathInArchive(), file.lastModified(), file.length()));

                    try (var inputStream = new FileInputStream(file)) {
                        int size;
                        // Reads until read returns -1. Cancellation and progress are checked after
                        // each chunk of up to BUFFER_SIZE bytes.
                        while ((size = inputStream.read(buffer)) >= 0) {
                            outputStream.write(buffer, 0, size);
                            processedBytes += size;
                            if ((Boolean) cancel.invoke()) throw new TransferCancelledException();
                            var fileName = file.getName();
                            onProgress.invoke(new TransferProgress(fileName,
                                    processedFiles, totalFiles, processedBytes, totalBytes, 0));
                        }
                    }

                    outputStream.closeEntry();
                }
                // Closing ZipOutput finishes the archive. It runs only after every entry
                // succeeded.
                outputStream.close();
            } catch (Throwable e) {
                // Remove the partially written archive, including any split parts.
                try {
                    // Close errors are ignored so that deleting the output still happens.
                    zipOutputStream.close();
                } catch (Throwable ignored) {
                }
                // Split parts are deleted first, then the base output file, and then the original
                // throwable is rethrown.
                for (File part : ArchiveKindKt.splitZipParts(outFile)) part.delete();
                outFile.delete();
                throw e;
            }
        } catch (Throwable e) {
            // Checked exceptions pass through unchanged even though create declares none.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static boolean allReadable(List<? extends File> inputs) {
        // Returns false at the first input that cannot be read.
        for (File input : inputs) if (!input.canRead()) return false;
        return true;
    }

    private ZipParameters folderParameters(String path, long lastModified) {
        var parameters = new ZipParameters();
        parameters.name = path;

        // A negative timestamp is stored as 0.
        if (lastModified < 0) {
            parameters.lastModified = 0L;
        } else {
            parameters.lastModified = lastModified;
        }

        // Directory entries use method 1 with a declared size of 0, the same method that file
        // entries use when the strength has no zip level.
        parameters.method = 1;
        parameters.size = 0L;

        return parameters;
    }

    private ZipParameters parameters(CompressRequest request, String path, long lastModified, long fileSize) {
        var parameters = new ZipParameters();
        parameters.name = path;

        if (lastModified < 0) {
            parameters.lastModified = 0L;
        } else {
            parameters.lastModified = lastModified;
        }

        var level = request.getStrength().getZipLevel();
        // With no zip level, the entry uses method 1 and declares the file's length up front.
        // Otherwise only the compression level is set.
        if (level == null) {
            parameters.method = 1;
            parameters.size = fileSize;
        } else {
            parameters.compressionLevel = level;
        }

        // A password turns on encryption with method 4 and the AES key strength taken from the
        // request.
        if (request.getPassword() != null) {
            parameters.encrypt = true;
            parameters.encryptionMethod = 4;
            parameters.aesKeyStrength = request.getAesKeyStrength();
        }

        return parameters;
    }
}
