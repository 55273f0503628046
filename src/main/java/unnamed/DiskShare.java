/*
 * Wraps an smbj disk share and translates the app's own sets and codes into smbj types before each
 * call: listing, opening, setting information and existence checks. Each smbj call runs in a try
 * that rethrows any exception through SmbStatusException.convert. openDirectory and openFile both
 * route through open, which lets DiskEntry.of pick the subclass from what smbj returns.
 */
package unnamed;

import com.hierynomus.mserref.NtStatus;
import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * smbj's DiskShare. Dispositions are given as the real SMB2CreateDisposition's ordinal plus one
 * (2 opens, 3 creates, 6 overwrites or creates).
 */
public final class DiskShare extends Share {
    /**
     * Each handler passes the listed NtStatus codes to StatusHandler.successOr. The two exists
     * variants add the delete-pending code and the code for finding the wrong kind of entry.
     */
    public static final StatusHandler NOT_FOUND_STATUS = StatusHandler.successOr(NtStatus.STATUS_OBJECT_NAME_NOT_FOUND, NtStatus.STATUS_OBJECT_PATH_NOT_FOUND);
    public static final StatusHandler FILE_EXISTS_STATUS = StatusHandler.successOr(NtStatus.STATUS_OBJECT_NAME_NOT_FOUND, NtStatus.STATUS_OBJECT_PATH_NOT_FOUND, NtStatus.STATUS_FILE_IS_A_DIRECTORY, NtStatus.STATUS_DELETE_PENDING);
    public static final StatusHandler DIRECTORY_EXISTS_STATUS = StatusHandler.successOr(NtStatus.STATUS_OBJECT_NAME_NOT_FOUND, NtStatus.STATUS_OBJECT_PATH_NOT_FOUND, NtStatus.STATUS_NOT_A_DIRECTORY, NtStatus.STATUS_DELETE_PENDING);

    /**
     * The same object handed to the Share base, kept here with its disk type for the calls below.
     */
    private final com.hierynomus.smbj.share.DiskShare disk;

    DiskShare(com.hierynomus.smbj.share.DiskShare real) {
        super(real);
        disk = real;
    }

    public List<DirectoryEntry> list(String path) {
        try {
            List<DirectoryEntry> entries = new ArrayList<>();
            // Builds a fresh list on each call; an empty folder gives an empty list.
            for (FileIdBothDirectoryInformation info : disk.list(path)) entries.add(new DirectoryEntry(info));
            return entries;
        } catch (Exception e) {
            throw SmbStatusException.convert(e);
        }
    }

    public DiskEntry open(String path, Set<unnamed.AccessMask> access, Set<FileAttribute> attributes, Set<ShareAccess> shareAccess,
                          int disposition, Set<CreateOption> options) {
        try {
            // The code becomes a zero-based ordinal; for example, 6 becomes values()[5]. A code of
            // 0, or one above the enum's size, throws ArrayIndexOutOfBoundsException inside the
            // try, so it also goes through convert.
            return DiskEntry.of(this, disk.open(path, accessOf(access), attributesOf(attributes), shareAccessOf(shareAccess),
                SMB2CreateDisposition.values()[disposition - 1], optionsOf(options)));
        } catch (Exception e) {
            throw SmbStatusException.convert(e);
        }
    }

    public DiskEntry openDirectory(String path, Set<unnamed.AccessMask> access, Set<FileAttribute> attributes, Set<ShareAccess> shareAccess,
                                   int disposition, Set<CreateOption> options) {
        // Same call as open. Nothing here forces a folder, so the options and disposition decide
        // what is opened.
        return open(path, access, attributes, shareAccess, disposition, options);
    }

    public SmbFile openFile(String path, Set<unnamed.AccessMask> access, Set<ShareAccess> shareAccess, int disposition, Set<CreateOption> options) {
        // Null attributes pass through attributesOf as null. The cast is outside the try, so a
        // path that opens as a folder throws ClassCastException instead of a converted status.
        return (SmbFile) open(path, access, null, shareAccess, disposition, options);
    }

    public void setFileInformation(FileId fileId, FileInformation information) {
        try {
            disk.setFileInformation(fileId.real, information.settable());
        } catch (Exception e) {
            throw SmbStatusException.convert(e);
        }
    }

    /** Whether a file (or, with FILE_DIRECTORY_FILE, a folder) is at [path]. */
    public boolean exists(String path, Set<CreateOption> options, StatusHandler handler) {
        try {
            // options must not be null. Without FILE_DIRECTORY_FILE, the check looks for a file.
            return options.contains(CreateOption.FILE_DIRECTORY_FILE) ? disk.folderExists(path) : disk.fileExists(path);
        } catch (Exception e) {
            throw SmbStatusException.convert(e);
        }
    }

    private static Set<AccessMask> accessOf(Set<unnamed.AccessMask> set) {
        Set<AccessMask> real = EnumSet.noneOf(AccessMask.class);
        // Unlike attributesOf and optionsOf, a null set fails here with NullPointerException,
        // which open's try then passes to convert.
        for (unnamed.AccessMask item : set) real.add(item.real());
        return real;
    }

    static Set<FileAttributes> attributesOf(Set<FileAttribute> set) {
        if (set == null) return null;
        Set<FileAttributes> real = EnumSet.noneOf(FileAttributes.class);
        for (FileAttribute item : set) real.add(item.real());
        return real;
    }

    static Set<SMB2ShareAccess> shareAccessOf(Set<ShareAccess> set) {
        Set<SMB2ShareAccess> real = EnumSet.noneOf(SMB2ShareAccess.class);
        // Matches by constant name, so each ShareAccess needs an SMB2ShareAccess of the same name,
        // or valueOf throws IllegalArgumentException.
        for (ShareAccess item : set) real.add(SMB2ShareAccess.valueOf(item.name()));
        return real;
    }

    static Set<SMB2CreateOptions> optionsOf(Set<CreateOption> set) {
        // A null set means no options and stays null when handed to smbj.
        if (set == null) return null;
        Set<SMB2CreateOptions> real = EnumSet.noneOf(SMB2CreateOptions.class);
        for (CreateOption item : set) real.add(item.real());
        return real;
    }
}
